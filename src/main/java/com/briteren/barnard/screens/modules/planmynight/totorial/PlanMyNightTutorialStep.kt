package com.briteren.barnard.screens.modules.planmynight.totorial

import androidx.annotation.StringRes
import com.briteren.barnard.R
import com.briteren.barnard.core.base.TutorialStep

/**
 * The rows of the plan-my-night tutorial in the order shown, named after their strings; TITLE is
 * the header row.
 */
enum class PlanMyNightTutorialStep(
    @StringRes val title: Int,
    @StringRes val contentLine1: Int,
) : TutorialStep {
    TITLE(R.string.planTab_tutorial_title1, R.string.planTab_tutorial_content1),
    STEP2(R.string.planTab_tutorial_title2, R.string.planTab_tutorial_content2),
    STEP2BIS(R.string.planTab_tutorial_title2bis, R.string.planTab_tutorial_content2bis),
    STEP3(R.string.planTab_tutorial_title3, R.string.planTab_tutorial_content3),
    STEP4(R.string.planTab_tutorial_title4, R.string.planTab_tutorial_content4),
    STEP5(R.string.planTab_tutorial_title5, R.string.planTab_tutorial_content5),
}
