package com.briteren.barnard.screens.modules.planmynight.graphplan

import com.briteren.barnard.screens.modules.planmynight.detail.PlanMyNightEditionData
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf

class PlanMyNightPageLoader(
    private val viewModel: PlanMyNightViewModel,
    private val planMyNightData: PlanMyNightEditionData
) {
    suspend fun load() {
        // Skips the whole load when this edition data equals the one already loaded.
        if (viewModel.currentPMN == planMyNightData) return

        // Set before loading, so a repeated call with equal data returns early.
        viewModel.currentPMN = planMyNightData

        viewModel.linkedInstrument = planMyNightData.linkedInstrument

        val observatoryFlow = flowOf(
            viewModel.observatoryRepository.getObservatory(planMyNightData.observatoryId!!)
        )

        // catch only sees upstream failures; errors thrown inside the observatory collector pass
        // through.
        PlanMyNightNotNullFlow(observatoryFlow)
            .catch { e -> PlanMyNightErrorHandler(viewModel).handle(this, e) }
            .collect(PlanMyNightObservatoryCollector(viewModel, planMyNightData))
    }
}
