/*
 * Writes a JPEG from a local file or a URL into the shared image collection under
 * Pictures/Singularity, named by the given date down to the second. Both entry points feed one
 * stream into insert. insert creates the MediaStore row first and removes it again if the bytes
 * cannot be written. Both entry points turn any exception into false.
 */
package com.briteren.barnard.utils.media

import android.content.ContentValues
import android.content.Context
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.InputStream
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Puts images in the phone's photo gallery (MediaStore, Pictures/Singularity), named after the
 * date given. Each call answers whether the image was written.
 */
object PhoneGallery {

    private const val FOLDER = "Singularity"

    fun copyInGallery(context: Context, image: File, date: Date): Boolean =
        try {
            image.inputStream().use { insert(context, it, date) }
        } catch (e: Exception) {
            false
        }

    suspend fun downloadInGallery(context: Context, imageUrl: String, date: Date): Boolean =
        withContext(Dispatchers.IO) {
            try {
                // Runs on the IO dispatcher because opening the URL and copying both block; use
                // closes the stream whatever insert returns.
                URL(imageUrl).openStream().use { insert(context, it, date) }
            } catch (e: Exception) {
                false
            }
        }

    private fun insert(context: Context, input: InputStream, date: Date): Boolean {
        // Locale.US keeps the digits ASCII whatever the device language.
        val name = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(date)
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "$name.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + FOLDER)
            put(MediaStore.Images.Media.DATE_TAKEN, date.time)
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return false
        try {
            val output = resolver.openOutputStream(uri) ?: run {
                resolver.delete(uri, null, null)
                return false
            }
            output.use { input.copyTo(it) }
        } catch (e: Exception) {
            // Deleting the row keeps a failed copy from leaving an empty gallery entry; the
            // rethrow lets the caller's catch return false.
            resolver.delete(uri, null, null)
            throw e
        }
        return true
    }
}
