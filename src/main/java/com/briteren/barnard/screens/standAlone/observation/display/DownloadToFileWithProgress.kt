/*
 * Streams an HTTP response body into a TIFF file in the app cache directory and reports progress
 * states to the flow collector. Both streams are closed by their use blocks before the final state
 * is emitted.
 */
package com.briteren.barnard.screens.standAlone.observation.display

import android.content.Context
import com.briteren.barnard.screens.standAlone.observation.display.ObservationDisplayViewModel.ExportTiffViewState
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody

/**
 * Emits 0 first, a percentage after each chunk when the length is known, and DownloadEnded only after every byte is
 * written.
 */
internal suspend fun FlowCollector<ExportTiffViewState>.downloadToFileWithProgress(
    context: Context,
    stellinaId: Int?,
    body: ResponseBody
) {
    emit(ExportTiffViewState.Downloading(0))

    // A null id makes the file name null.tiff, and an existing file with that name is overwritten.
    val destinationFile = File(context.cacheDir, "$stellinaId.tiff")

    body.byteStream().use { inputStream ->
        FileOutputStream(destinationFile).use { outputStream ->

            val totalBytes = body.contentLength()

            val data = ByteArray(8_192)
            var progressBytes = 0L

            while (true) {
                val bytes = inputStream.read(data)

                if (bytes == -1) {
                    break
                }

                outputStream.write(data, 0, bytes)

                progressBytes += bytes

                // OkHttp gives -1 for an unknown length, so no percentage is emitted then; for a
                // known length, 4096 of 8192 bytes gives 50.
                if (totalBytes > 0) {
                    emit(ExportTiffViewState.Downloading(((100 * progressBytes) / totalBytes).toInt()))
                }
            }

            when {
                // An unknown length cannot be checked; a mismatch throws, so DownloadEnded is not
                // emitted.
                totalBytes < 0 -> Unit
                progressBytes < totalBytes -> throw Exception("missing bytes")
                progressBytes > totalBytes -> throw Exception("too many bytes")
            }
        }
    }

    emit(ExportTiffViewState.DownloadEnded(destinationFile))
}
