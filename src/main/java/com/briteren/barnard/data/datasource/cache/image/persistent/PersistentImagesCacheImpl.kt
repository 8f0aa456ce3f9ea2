/*
 * Keeps user images as files under the app's private "images" directory: the avatar goes in
 * <userId>/profile, and each capture's image and thumbnail go in <userId>/captures/<captureId> as
 * capture_<index>.jpg and thumbnail_<index>.jpg. Every public method first builds that path
 * through getCaptureDirectory or getProfileDirectory, which create any missing folders, and then
 * reads, writes, checks or deletes one file. Write failures are logged and the target File is
 * returned anyway, and loads return null when the file is absent, so existence checks are how
 * callers learn whether a save worked.
 */
package com.briteren.barnard.data.datasource.cache.image.persistent

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.core.net.toFile

import com.briteren.barnard.data.model.User
import com.briteren.barnard.utils.network.NetworkUtils

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import timber.log.Timber

class PersistentImagesCacheImpl(
    val context: Context) : PersistentImagesCache {

    /**
     * Builds a file Uri for the capture path whether or not the image exists; the capture folders
     * are created as a side effect.
     */
    override fun getUserCaptureUri(userId: Int, captureId: String, index: Int): Uri = Uri.fromFile(getUserCaptureFile(userId, captureId, index))


    /**
     * AVATARE
     */
    override fun saveUserAvatar(
        user: User,
        bitmap: Bitmap
    ): File = saveAvatarToInternalStorage(user.id, bitmap)

    override fun getUserAvatar(user: User): Bitmap? {
        val profileImageFileName = getAvatarImageFileName(user.id)
        val image = loadAvatarFromStorage(user.id, profileImageFileName)
        return image
    }

    override fun hasUserCapture(userId: Int, captureId: String, index: Int): Boolean {
        val captureImageFileName = getCaptureImageFileName(index)
        return userFileExist(userId, captureId, captureImageFileName)
    }

    /**
     * toFile accepts only file-scheme Uris, such as those from getUserCaptureUri, and throws for
     * any other scheme.
     */
    override fun hasUserCapture(imageUri: Uri): Boolean  = imageUri.toFile().exists()


    override fun hasUserThumbnail(userId: Int, captureId: String, index: Int): Boolean {
        val captureImageFileName = getCaptureThumbnailImageFileName(index)
        return userFileExist(userId, captureId, captureImageFileName)
    }

    /**
     * Even a plain existence check creates the user, captures and capture-id folders on the way,
     * because getCaptureDirectory makes them.
     */
    fun userFileExist(userId: Int, captureId: String, captureImageFileName: String): Boolean {
        val directory = getCaptureDirectory(userId, captureId)
        val imageFile = File(directory.absolutePath, captureImageFileName)
        return imageFile.exists()
    }


    override suspend fun saveUserCapture(
        userId: Int,
        captureId: String,
        index: Int,
        imageUrl: String
    ) : File = saveCaptureToInternalStorage(userId, captureId, index, imageUrl)

    override fun saveUserCapture(
        userId: Int,
        captureId: String,
        index: Int,
        input: InputStream
    ): File {
        val captureImageFileName = getCaptureImageFileName(index)
        val outputFile = saveCaptureFileToInternalStorage(
            userId = userId, captureId = captureId, filename = captureImageFileName, inputStream = input)

        return outputFile
    }

    override fun saveUserThumbnail(
        userId: Int,
        captureId: String,
        index: Int,
        input: InputStream
    ): File {
        val captureImageFileName = getCaptureThumbnailImageFileName(index)
        val outputFile = saveCaptureFileToInternalStorage(
            userId = userId, captureId = captureId, filename = captureImageFileName, inputStream = input)

        return outputFile
    }

    override fun getUserCapture(userId: Int, captureId: String, index: Int): Bitmap? {
        val captureImageFileName = getCaptureImageFileName(index)
        return loadCaptureFromStorage(userId, captureId, captureImageFileName)
    }

    override fun getUserCaptureFile(userId: Int, captureId: String, index: Int): File {
        val capturesDirectory = getCaptureDirectory(userId, captureId)
        val captureFileName = getCaptureImageFileName(index)
        return File(capturesDirectory, captureFileName)
    }

    /**
     * Removes both the full image and the thumbnail for the index; a missing file simply makes
     * delete return false, and neither outcome is reported.
     */
    override fun deleteUserCapture(userId: Int, captureId: String, index: Int) {
        val capturesDirectory = getCaptureDirectory(userId, captureId)
        val captureFileName = getCaptureImageFileName(index)
        val thumbnailFileName = getCaptureThumbnailImageFileName(index)

        val imageResult = File(capturesDirectory, captureFileName).delete()
        val thumbnailResult = File(capturesDirectory, thumbnailFileName).delete()
    }

    /**
     * Only a missing file is caught and turned into null; a file that exists but cannot be decoded
     * also gives null, from decodeStream.
     */
    fun loadCaptureFromStorage(userId: Int, captureId: String, filename: String) : Bitmap? {
        return try {
            val capturesDirectory = getCaptureDirectory(userId, captureId)
            val captureFile = File(capturesDirectory, filename)

            FileInputStream(captureFile).use { BitmapFactory.decodeStream(it) }
        } catch (e: FileNotFoundException) {
            Timber.e(e)
            null
        }
    }

    fun saveCaptureToInternalStorage(
        userId: Int,
        captureId: String,
        index: Int,
        imageUrl: String): File {

        val directory = getCaptureDirectory(userId, captureId)
        val filename = getCaptureImageFileName(index)
        val file = File(directory.absolutePath, filename)

        // If the download helper returns null, the expected path is still returned, so the file
        // may not exist at that point.
        return NetworkUtils.downloadFile(imageUrl, file) ?: file
    }

    fun saveCaptureFileToInternalStorage(
        userId: Int,
        captureId: String,
        filename: String,
        inputStream: InputStream): File {
        val directory = getCaptureDirectory(userId, captureId)
        val file = File(directory.absolutePath, filename)

        // Both streams are closed by use, including the caller's input; any failure is logged and
        // swallowed, which can leave a partial or empty file behind.
        try {
            inputStream.use { input ->
                FileOutputStream(file).use { output ->
                    input.copyTo(output)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

        return file
    }


    fun loadAvatarFromStorage(userId: Int, filename: String) : Bitmap? {
        return try {
            val profileDirectory = getProfileDirectory(userId)
            val f = File(profileDirectory, filename)

            return FileInputStream(f).use { BitmapFactory.decodeStream(it) }
        } catch (e: FileNotFoundException) {
            Timber.e(e)
            null
        }
    }

    fun saveAvatarToInternalStorage(userId: Int, bitmapImage: Bitmap) : File {

        val profileDirectory = getProfileDirectory(userId)

        val profileImageFileName = getAvatarImageFileName(userId)
        val file = File(profileDirectory, profileImageFileName)

        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
            // The bitmap is written as PNG, whose encoder ignores the quality value of 100; the
            // file name still comes from getAvatarImageFileName.
            bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos)
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            // Closing sits in finally so the stream is released even when compress throws; a
            // failed close is only logged.
            try {
                fos?.close()
            } catch (e: IOException) {
                Timber.e(e)
            }
        }
        return file
    }

    fun getAvatarImageFileName(userId: Int) : String = "avatar_${userId}.jpg"
    fun getCaptureImageFileName(index: Int) : String = "capture_${index}.jpg"
    fun getCaptureThumbnailImageFileName(index: Int) : String = "thumbnail_${index}.jpg"

    /**
     * Returns a path string, unlike getCaptureDirectory, which returns a File; for userId 7 it
     * resolves to images/7/profile inside the app's private storage.
     */
    fun getProfileDirectory(userId: Int): String {
        val cw = ContextWrapper(context)
        val directory = cw.getDir("images", Context.MODE_PRIVATE)

        val userDirectory = createDirectory(directory, userId.toString())
        val capturesDirectory = createDirectory(userDirectory, "profile")
        return capturesDirectory.absolutePath
    }

    /**
     * For userId 7 and captureId "m31" this yields images/7/captures/m31, creating each level in
     * turn because createDirectory makes one folder at a time.
     */
    fun getCaptureDirectory(userId: Int, captureId: String): File {
        val cw = ContextWrapper(context)
        val directory = cw.getDir("images", Context.MODE_PRIVATE)

        val userDirectory = createDirectory(directory, userId.toString())
        val capturesDirectory = createDirectory(userDirectory, "captures")
        return createDirectory(capturesDirectory, captureId)
    }

    /**
     * Uses mkdir, not mkdirs, so the parent must already exist, which the callers ensure by
     * building the path one level at a time; the mkdir result is not checked.
     */
    fun createDirectory(directory: File, name: String): File {
        val newDirectory = File(directory, name)

        if (!newDirectory.exists()) newDirectory.mkdir()

        return newDirectory
    }

    companion object

}
