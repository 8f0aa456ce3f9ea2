package com.briteren.barnard.screens.modules.profile.display

import android.graphics.Bitmap

import kotlinx.coroutines.flow.FlowCollector

internal class UserPictureCollector(
    private val viewModel: ProfileViewModel,
) : FlowCollector<Bitmap?> {
    override suspend fun emit(value: Bitmap?) {
        // postValue works from any thread; a null picture is published unchanged.
        viewModel._currentUserPictureViewState.postValue(value)
    }
}
