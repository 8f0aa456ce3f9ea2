package com.briteren.barnard.screens.standAlone.mosaic.tutorial

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.briteren.barnard.R
import com.briteren.barnard.core.base.TutorialStep

/**
 * The pages of the mosaic tutorial, in the order they are shown; CAPTURE is the last one.
 * image is 0 for a page without an icon.
 */
enum class MosaicTutorialStep(
    @DrawableRes val image: Int,
    @StringRes val title: Int,
    @StringRes val contentLine1: Int,
    @StringRes val button: Int,
) : TutorialStep {
    ADVANCED(R.drawable.ic_mosaic, R.string.mosaicField_tutorial_title1, R.string.mosaicField_tutorial_content1, R.string.next),
    FIELD(0, R.string.mosaicField_tutorial_title2, R.string.mosaicField_tutorial_content2, R.string.next),
    PATH(0, R.string.mosaicField_tutorial_title3, R.string.mosaicField_tutorial_content3, R.string.next),
    DURATION(0, R.string.mosaicField_tutorial_title4, R.string.mosaicField_tutorial_content4, R.string.next),
    CAPTURE(0, R.string.mosaicField_tutorial_title5, R.string.mosaicField_tutorial_content5, R.string.close),
}
