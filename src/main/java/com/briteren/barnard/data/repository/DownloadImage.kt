/*
 * Ensures a saved observation's full image is in the persistent cache, then hands off to
 * downloadThumbnail. If the cache holds the capture, only the localImage flag is set. Otherwise
 * the bytes are fetched from orionApi, saved, and the row is flagged. Any exception is logged and
 * swallowed.
 */
package com.briteren.barnard.data.repository

import com.briteren.barnard.data.datasource.local.entities.SavedObservationImage
import timber.log.Timber

suspend fun ObservationImageRepository.downloadImage(localObservation: SavedObservationImage) {
    try {
        val observationImage = localObservation.extractObservationImageData(moshi)
        observationImage?.let { savedObservationImageData ->
            if (persistentImagesCache.hasUserCapture(
                    userId,
                    savedObservationImageData.capture.capture_id,
                    savedObservationImageData.index
                )
            ) {
                // Updates the row only when the flag flips, so an already cached image costs no
                // write.
                if (!localObservation.localImage) {
                    localObservation.localImage = true
                    observationImageDao.update(localObservation)
                }
            } else {
                val remoteImageData = orionApi.getObservationImageV2(
                    token,
                    userId,
                    savedObservationImageData.backendId!!
                )
                persistentImagesCache.saveUserCapture(
                    userId,
                    savedObservationImageData.capture.capture_id,
                    savedObservationImageData.index,
                    remoteImageData.byteStream()
                )
                localObservation.localImage = true
                observationImageDao.update(localObservation)
            }
        }
        // Runs even when the JSON yields null, but is skipped if an earlier step threw.
        downloadThumbnail(localObservation)
    } catch (exception: Exception) {
        Timber.e(exception)
    }
}
