/*
 * Stores a remote observation image as a local row under the local record's user id, capture id
 * and index, then starts the image download.
 */
package com.briteren.barnard.data.repository

import com.briteren.barnard.data.datasource.local.entities.SavedObservationImage
import com.briteren.barnard.data.model.observation.OrionObservationImage

internal suspend fun ObservationImageRepository.saveObservation(
    localObservation: SavedObservationImage,
    remoteObservation: OrionObservationImage,
) {
    // Only the key fields come from localObservation; the model column holds the remote object as
    // Moshi JSON, and the omitted fields take their constructor defaults.
    observationImageDao.insert(
        SavedObservationImage(
            userId = localObservation.userId,
            captureId = localObservation.captureId,
            imageIndex = localObservation.imageIndex,
            model = moshi.adapter(OrionObservationImage::class.java).toJson(
                remoteObservation,
            ),
        ),
    )

    downloadImage(localObservation) // load data
}
