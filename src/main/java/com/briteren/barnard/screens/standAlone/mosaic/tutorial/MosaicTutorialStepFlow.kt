package com.briteren.barnard.screens.standAlone.mosaic.tutorial

import com.briteren.barnard.screens.standAlone.mosaic.tutorial.adapter.MosaicTutorialDataModel
import com.briteren.instruments.sdk.models.status.InstrumentModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect subscribes to source anew and maps every status into a full page list.
 */
class MosaicTutorialStepFlow(
    private val source: Flow<InstrumentModel>,
    private val viewModel: MosaicTutorialViewModel,
) : Flow<List<MosaicTutorialDataModel>> {

    /**
     * No buffering: each mapping runs in the collector's coroutine.
     */
    override suspend fun collect(collector: FlowCollector<List<MosaicTutorialDataModel>>) =
        source.collect(MosaicTutorialStepMapCollector(collector, viewModel))
}
