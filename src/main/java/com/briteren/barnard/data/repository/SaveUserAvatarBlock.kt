/*
 * Saves a new avatar bitmap in the persistent image cache for the locally stored user and returns
 * the written file.
 */
package com.briteren.barnard.data.repository

import android.graphics.Bitmap
import java.io.File

internal suspend fun UserRepository.saveUserAvatarBlock(
    newAvatar: Bitmap
): File {
    return persistentImagesCache.saveUserAvatar(userLocalDataSource.getUser()!!, newAvatar)
}
