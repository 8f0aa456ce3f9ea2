package com.briteren.barnard.utils.media

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

/**
 * Builds the share intents for an image or an exported TIFF. The file is offered through the
 * app's file provider; null means there was nothing to share or it could not be written.
 */
class ShareFile(private val context: Context) {

    fun shareImage(image: Bitmap?): Intent? {
        image ?: return null
        return try {
            val file = File(context.cacheDir, "shared_image.jpg")
            FileOutputStream(file).use { image.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            share(file, "image/jpeg")
        } catch (e: Exception) {
            null
        }
    }

    fun shareTiff(file: File): Intent? =
        if (file.exists()) {
            try {
                share(file, "image/tiff")
            } catch (e: Exception) {
                null
            }
        } else null

    private fun share(file: File, mimeType: String): Intent {
        val uri = FileProvider.getUriForFile(context, AUTHORITY, file)
        val send = Intent(Intent.ACTION_SEND).apply {
            type = mimeType
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        return Intent.createChooser(send, null)
    }

    companion object {
        /** As declared for DBFileProvider in the manifest. */
        const val AUTHORITY = "com.briteren.barnard.fileprovider"
    }
}
