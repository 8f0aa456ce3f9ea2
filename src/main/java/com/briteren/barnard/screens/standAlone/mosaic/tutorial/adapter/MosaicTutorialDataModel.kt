/*
 * Pairs a tutorial step with whether its row shows the Stellina warning, and passes the step to
 * AbstractDataModel.
 */
package com.briteren.barnard.screens.standAlone.mosaic.tutorial.adapter

import com.briteren.barnard.core.base.TutorialStep
import com.briteren.barnard.core.recycler.AbstractDataModel

data class MosaicTutorialDataModel(
    val step: TutorialStep,
    val showStellinaWarning: Boolean
) : AbstractDataModel(step)
