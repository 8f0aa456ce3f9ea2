package com.briteren.barnard.screens.modules.planmynight.graphplan

import com.briteren.barnard.screens.modules.planmynight.detail.PlanMyNightEditionData
import timber.log.Timber

class PlanMyNightPageInitializer(
    private val planMyNightData: PlanMyNightEditionData,
    private val viewModel: PlanMyNightViewModel
) {
    suspend fun run() {
        Timber.i("initialize Plan Page - $planMyNightData")

        // The whole load, including the early return, runs inside withLoading.
        viewModel.withLoading {
            PlanMyNightPageLoader(viewModel, planMyNightData).load()
        }
    }
}
