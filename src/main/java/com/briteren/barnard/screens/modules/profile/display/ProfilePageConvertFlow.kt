package com.briteren.barnard.screens.modules.profile.display

import com.briteren.barnard.data.model.response.observations.ObservationsResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Nothing converts until collected, and each collect runs the source again with a new converting
 * collector.
 */
internal class ProfilePageConvertFlow(
    private val source: Flow<ObservationsResponse>,
    private val viewModel: ProfileViewModel,
) : Flow<ProfileViewModel.ProfileViewState?> {
    override suspend fun collect(collector: FlowCollector<ProfileViewModel.ProfileViewState?>) {
        source.collect(ProfilePageConvertCollector(collector, viewModel))
    }
}
