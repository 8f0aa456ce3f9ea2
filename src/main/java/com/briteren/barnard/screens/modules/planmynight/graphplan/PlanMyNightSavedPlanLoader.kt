package com.briteren.barnard.screens.modules.planmynight.graphplan

import java.util.Calendar

class PlanMyNightSavedPlanLoader(
    private val viewModel: PlanMyNightViewModel,
    private val id: String,
    private val planDate: Calendar
) {
    /**
     * Suspends until the repository flow for id completes; each mapped list reaches
     * PlanMyNightSavedPlanCollector.
     */
    suspend fun load() {
        val planFlow = viewModel.planMyNightRepository.getPlannedNight(id)

        PlanMyNightMappedFlow(planFlow, viewModel, planDate)
            .collect(InitSavedPlanCollector<Any>(viewModel))
    }
}
