package com.briteren.barnard.screens.modules.planmynight.graphplan

import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.instruments.sdk.models.status.operations.StellinaCaptureStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GetAllObjectMapFlow(
    private val flow : Flow<List<StellinaCaptureStore.StellinaStoredCapture>>,
    private val viewModel: PlanMyNightViewModel
): Flow<List<AbstractDataModel>> {

    /**
     * Nothing runs until this flow is collected. Each collection collects the source again and
     * maps every emission.
     */
    override suspend fun collect(collector: FlowCollector<List<AbstractDataModel>>) {
        flow.collect(GetAllObjectMapCollector(collector, viewModel))
    }
}
