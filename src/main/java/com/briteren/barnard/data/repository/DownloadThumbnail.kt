/*
 * Does for the thumbnail what downloadImage does for the full image. It parses the row's JSON with
 * moshi and checks the persistent cache. It then either just sets localThumbnail, or fetches the
 * thumbnail from orionApi, caches it and sets the flag. Exceptions, including a null backendId,
 * are logged and not rethrown.
 */
package com.briteren.barnard.data.repository

import com.briteren.barnard.data.datasource.local.entities.SavedObservationImage
import timber.log.Timber

suspend fun ObservationImageRepository.downloadThumbnail(localObservation: SavedObservationImage) {
    try {
        localObservation.extractObservationImageData(moshi)?.let { observationImage ->
            if (persistentImagesCache.hasUserThumbnail(
                    userId,
                    observationImage.capture.capture_id,
                    observationImage.index
                )
            ) {
                // A flag already true means the row matches the cache, so no update is issued.
                if (!localObservation.localThumbnail) {
                    localObservation.localThumbnail = true
                    observationImageDao.update(localObservation)
                }
            } else {
                val remoteImageData = orionApi.getObservationThumbnailV2(
                    token,
                    userId,
                    observationImage.backendId!!
                )
                persistentImagesCache.saveUserThumbnail(
                    userId,
                    observationImage.capture.capture_id,
                    observationImage.index,
                    remoteImageData.byteStream()
                )
                // If saveUserThumbnail throws, this line is never reached and the flag stays
                // false.
                localObservation.localThumbnail = true
                observationImageDao.update(localObservation)
            }
        }
    } catch (exception: Exception) {
        Timber.e(exception)
    }
}
