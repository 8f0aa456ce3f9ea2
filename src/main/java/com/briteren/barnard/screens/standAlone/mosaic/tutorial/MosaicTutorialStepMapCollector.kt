package com.briteren.barnard.screens.standAlone.mosaic.tutorial

import com.briteren.barnard.screens.standAlone.mosaic.tutorial.adapter.MosaicTutorialDataModel
import com.briteren.instruments.sdk.models.status.InstrumentModel
import kotlinx.coroutines.flow.FlowCollector

// Turns each instrument status into one page per tutorial step; only the capture step shows the warning.
class MosaicTutorialStepMapCollector(
    private val collector: FlowCollector<List<MosaicTutorialDataModel>>,
    private val viewModel: MosaicTutorialViewModel
) : FlowCollector<InstrumentModel> {

    override suspend fun emit(value: InstrumentModel) {
        // Builds one page per MosaicTutorialStep in declaration order. getStellinaWarning runs
        // once per step, so the capture flag reflects this status only.
        val tutorialData = MosaicTutorialStep.values().map { step ->
            MosaicTutorialDataModel(
                step,
                viewModel.getStellinaWarning(value) && step == MosaicTutorialStep.CAPTURE
            )
        }
        collector.emit(tutorialData)
    }
}
