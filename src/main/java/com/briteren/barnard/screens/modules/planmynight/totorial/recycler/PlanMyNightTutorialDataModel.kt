/*
 * Wraps one PlanMyNightTutorialStep as a list model and also hands the step to AbstractDataModel.
 */
package com.briteren.barnard.screens.modules.planmynight.totorial.recycler

import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.screens.modules.planmynight.totorial.PlanMyNightTutorialStep

data class PlanMyNightTutorialDataModel(val step: PlanMyNightTutorialStep) : AbstractDataModel(
    step
)
