package com.briteren.barnard.screens.modules.profile.display

import kotlinx.coroutines.flow.FlowCollector

internal class ProfilePageCollector(
    private val viewModel: ProfileViewModel,
) : FlowCollector<ProfileViewModel.ProfileViewState?> {
    override suspend fun emit(value: ProfileViewModel.ProfileViewState?) {
        // postValue works from background coroutines; a null view state is published unchanged.
        viewModel._profileViewState.postValue(value)
    }
}
