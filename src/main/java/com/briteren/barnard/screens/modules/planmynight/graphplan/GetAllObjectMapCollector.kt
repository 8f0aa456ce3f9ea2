package com.briteren.barnard.screens.modules.planmynight.graphplan

import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.instruments.sdk.models.status.operations.StellinaCaptureStore
import kotlinx.coroutines.flow.FlowCollector

class GetAllObjectMapCollector(
    private val collector: FlowCollector<List<AbstractDataModel>>,
    private val viewModel: PlanMyNightViewModel
): FlowCollector<List<StellinaCaptureStore.StellinaStoredCapture>> {

    override suspend fun emit(value: List<StellinaCaptureStore.StellinaStoredCapture>) {
        // Each batch of stored captures is converted together with the models loaded so far, then
        // passed downstream.
        collector.emit(viewModel.converter.convertInstrumentObservationsList(value, viewModel.allDataModel))
    }
}
