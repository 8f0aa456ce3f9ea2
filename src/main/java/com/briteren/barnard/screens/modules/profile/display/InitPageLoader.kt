package com.briteren.barnard.screens.modules.profile.display

import com.briteren.barnard.data.model.response.observations.ObservationsResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class InitPageLoader(
  private val viewModel: ProfileViewModel,
) {
    // Fetches the profile once, converts it to a view state and publishes it.
    suspend fun load() {
        // getProfile runs once, before the flow is built, so its exceptions leave load before any
        // conversion.
        flowOf(viewModel.observationImageRepository.getProfile())
            .convert()
            .collect(ProfilePageCollector(viewModel))
    }

    private fun Flow<ObservationsResponse>.convert() = ProfilePageConvertFlow(this, viewModel)
}
