/*
 * Downloads a URL's content into a given file with a blocking stream copy. It returns the file on
 * success, or null after logging any failure.
 */
package com.briteren.barnard.utils.network

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL

import kotlin.io.copyTo

import timber.log.Timber

class NetworkUtils {
    companion object {
        fun downloadFile(
            imageUrl: String,
            imageFile: File
        ): File? {
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                val url = URL(imageUrl)
                inputStream = url.openStream()
                outputStream = FileOutputStream(imageFile)
                // The copy reads until end of stream and blocks on network I/O, so it cannot run
                // on the Android main thread.
                inputStream.copyTo(outputStream)
                return imageFile
            } catch (e: Exception) {
                Timber.e(e, "Erreur lors du téléchargement ou de l'écriture du fichier depuis l'URL :")
            } finally {
                // This runs on success and on failure alike, and a stream that was never opened
                // stays null and is skipped.
                try {
                    inputStream?.close()
                    outputStream?.close()
                } catch (e: IOException) {
                    Timber.e(e, "Erreur lors de la fermeture des flux")
                }
            }
            return null
        }
    }
}
