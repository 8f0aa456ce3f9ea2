package com.briteren.barnard.screens.modules.profile.display

import android.graphics.Bitmap

import java.io.File

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

internal class AvatarSavedCollector(
    private val viewModel: ProfileViewModel,
    private val picture: Bitmap,
) : FlowCollector<File> {
    override suspend fun emit(value: File) {
        // The picture is shown before updateProfile runs, so the view updates even if
        // updateProfile then throws.
        viewModel._currentUserPictureViewState.postValue(picture)

        viewModel.userRepository.updateProfile(
            avatarFile = value
        ).collect()
    }
}
