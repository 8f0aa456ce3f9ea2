/*
 * Merges one remote observation image into local storage. It looks up the current user's row with
 * the same capture id and image index. If that row exists, its image is downloaded. If not, a new
 * row holding the serialized remote model is inserted and then downloaded.
 */
package com.briteren.barnard.data.repository

import com.briteren.barnard.data.datasource.local.entities.SavedObservationImage
import com.briteren.barnard.data.model.observation.OrionObservationImage

internal suspend fun ObservationImageRepository.synchronizeRemoteModel(remoteModel: OrionObservationImage) {
    // get existing local observation if exists
    // get by capture id
    val localModel = observationImageDao
        .getUserObservation(getUserId())
        .firstOrNull {
            // Both capture id and index must match, so each image of a capture has its own row.
            remoteModel.capture.capture_id == it.captureId &&
                remoteModel.index == it.imageIndex
        }

    if (localModel != null) {
        // An existing row's stored model is left unchanged; only its image is fetched.
        downloadImage(localModel)
    } else {
        val newImage = SavedObservationImage(
            userId = getUserId(),
            captureId = remoteModel.capture.capture_id,
            imageIndex = remoteModel.index,
            model = moshi.adapter(OrionObservationImage::class.java).toJson(remoteModel),
        )
        observationImageDao.insert(newImage)
        downloadImage(newImage) // load data
    }
}
