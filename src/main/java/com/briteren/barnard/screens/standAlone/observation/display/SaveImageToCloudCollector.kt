package com.briteren.barnard.screens.standAlone.observation.display

import com.briteren.barnard.screens.standAlone.observation.display.ObservationDisplayViewModel.SaveViewState
import kotlinx.coroutines.flow.FlowCollector

class SaveImageToCloudCollector(private val model: ObservationDisplayViewModel) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {

        // Every Unit the save flow emits is reported as Success.
        model._saveState.emit(SaveViewState.Success)
    }
}
