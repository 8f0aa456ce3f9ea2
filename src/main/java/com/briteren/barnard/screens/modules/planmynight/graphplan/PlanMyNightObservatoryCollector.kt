package com.briteren.barnard.screens.modules.planmynight.graphplan

import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.barnard.screens.modules.planmynight.detail.PlanMyNightEditionData
import kotlinx.coroutines.flow.FlowCollector

class PlanMyNightObservatoryCollector(
    private val viewModel: PlanMyNightViewModel,
    private val planMyNightData: PlanMyNightEditionData
) : FlowCollector<OrionObservatory> {
    /**
     * Runs once per non-null observatory; selectedDate must be non-null here or this throws.
     */
    override suspend fun emit(value: OrionObservatory) {
        viewModel.observatory = value

        viewModel.initializeTime(planMyNightData.selectedDate!!)

        viewModel.getAllObject(value, planMyNightData)
    }
}
