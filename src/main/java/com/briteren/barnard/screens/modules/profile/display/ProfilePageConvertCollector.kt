package com.briteren.barnard.screens.modules.profile.display

import com.briteren.barnard.data.model.response.observations.ObservationsResponse

import kotlinx.coroutines.flow.FlowCollector

internal class ProfilePageConvertCollector(
    private val collector: FlowCollector<ProfileViewModel.ProfileViewState?>,
    private val viewModel: ProfileViewModel,
) : FlowCollector<ObservationsResponse> {
    override suspend fun emit(value: ObservationsResponse) {
        // listDisplayMode is read at each emission, so a mode change affects only responses
        // converted afterwards.
        collector.emit(
            viewModel.converter.convertProfilePage(
                value,
                viewModel.listDisplayMode
            )
        )
    }
}
