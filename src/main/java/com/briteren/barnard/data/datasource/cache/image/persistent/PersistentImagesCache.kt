/*
 * Declares storage for a user's avatar and for capture images and their thumbnails, with each
 * capture addressed by user id, capture id and an index within that capture.
 */
package com.briteren.barnard.data.datasource.cache.image.persistent

import android.graphics.Bitmap
import android.net.Uri

import com.briteren.barnard.data.model.User

import java.io.File
import java.io.InputStream

interface PersistentImagesCache {

    fun getUserCaptureUri(userId: Int, captureId: String, index: Int): Uri

    fun saveUserAvatar(user: User, bitmap: Bitmap) : File

    fun getUserAvatar(user: User) : Bitmap?

    fun hasUserCapture(userId: Int, captureId: String, index: Int) : Boolean

    fun hasUserCapture(imageUri: Uri) : Boolean

    fun hasUserThumbnail(userId: Int, captureId: String, index: Int) : Boolean

    /**
     * Suspending variant that fetches the image from a URL, while the InputStream overload copies
     * data the caller already holds.
     */
    suspend fun saveUserCapture(userId: Int, captureId: String, index: Int, imageUrl: String): File

    fun saveUserCapture(userId: Int, captureId: String, index: Int, input: InputStream): File

    fun saveUserThumbnail(userId: Int, captureId: String, index: Int, input: InputStream): File

    fun getUserCapture(userId: Int, captureId: String, index: Int) : Bitmap?

    fun getUserCaptureFile(userId: Int, captureId: String, index: Int) : File

    fun deleteUserCapture(userId: Int, captureId: String, index: Int)

}
