package com.briteren.barnard.screens.standAlone.mosaic.tutorial

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.briteren.barnard.R
import com.briteren.barnard.core.base.TutorialStep

/**
 * The pages of the resumable-observation tutorial, in the order they are shown; RESUME is the
 * last one. tint colours the icon.
 */
enum class ResumableObservationTutorialStep(
    @DrawableRes val image: Int,
    @ColorRes val tint: Int,
    @StringRes val title: Int,
    @StringRes val contentLine1: Int,
    @StringRes val button: Int,
) : TutorialStep {
    SAVE(R.drawable.ic_storage, R.color.briteren_blue, R.string.captureStore_tutorial_title1, R.string.captureStore_tutorial_content1, R.string.next),
    STOP(R.drawable.ic_stop_observation_animated, R.color.briteren_blue, R.string.captureStore_tutorial_title2, R.string.captureStore_tutorial_content2, R.string.next),
    RESUME(R.drawable.ic_add_circle, R.color.briteren_blue, R.string.captureStore_tutorial_title3, R.string.captureStore_tutorial_content3, R.string.close),
}
