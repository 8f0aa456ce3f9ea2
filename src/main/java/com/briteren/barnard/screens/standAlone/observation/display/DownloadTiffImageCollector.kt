package com.briteren.barnard.screens.standAlone.observation.display

import com.briteren.barnard.screens.standAlone.observation.display.ObservationDisplayViewModel.ExportTiffViewState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards every download state, unchanged and in order, into the model's export TIFF state.
 */
class DownloadTiffImageCollector(private val model: ObservationDisplayViewModel) : FlowCollector<ExportTiffViewState> {

    override suspend fun emit(value: ExportTiffViewState) {
        model._exportTiffViewState.emit(value)
    }
}
