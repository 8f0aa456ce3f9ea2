package com.briteren.barnard.screens.modules.profile.display

import android.graphics.Bitmap

internal class SaveChosenPictureAction(
    private val viewModel: ProfileViewModel,
    private val picture: Bitmap,
) {
    suspend fun run() {
        // Each file the save emits triggers both a picture update and a profile update.
        viewModel.userRepository
            .saveUserAvatarV2(picture)
            .collect(AvatarSavedCollector(viewModel, picture))

    }
}
