package com.briteren.barnard.data.repository

import com.briteren.barnard.data.datasource.local.entities.SavedObservationImage
import com.briteren.barnard.data.model.observation.OrionObservationImage
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.StellinaReport
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation

/**
 * Saves one capture image of a live observation by caching the file and storing its Moshi JSON.
 * index is the image's own index, not its list position. Throws ImageAlreadySavedError if a
 * row already exists for this user, capture id and image index.
 */
suspend fun ObservationImageRepository.insertObservationImage(
    observation: StellinaObservationOperation,
    index: Int,
    instrument: Instrument,
    status: StellinaStatus,
    deviceId: String,
) = run {
    // The duplicate check runs before any download, so an existing entry never causes its cached
    // file to be fetched or rewritten. The lookup uses the image's own index, as the stored row does.
    if (observationImageDao.getObservationImage(userId, observation.capture!!.id, index) != null) {
        throw ObservationImageRepository.ImageAlreadySavedError()
    }
    val capture = observation.capture!!
    val indexedImage = capture.images!!.first { it.index == index }
    val imageUrl =
        instrument.getImageUrl(indexedImage.url!!, indexedImage.index, capture.id)
    // A null from the cache aborts with a bare Throwable before any row is inserted.
    val cachedFile =
        persistentImagesCache.saveUserCapture(userId, capture.id, indexedImage.index, imageUrl)
            ?: throw Throwable()
    val stellinaReport = StellinaReport.fromLiveOperation(
        status,
        observation
    )
    val loggedInUser = userLocalDataSource.user!!
    val observationImage = OrionObservationImage.createFromLiveOperation(
        stellinaReport,
        observation,
        indexedImage.index,
        cachedFile,
        deviceId,
        loggedInUser,
        indexedImage.metadata?.hdrBackground
    )
    val observationImageLocalFileName = observationImage.localImageName
    val observationAsString =
        moshi.adapter(OrionObservationImage::class.java).toJson(observationImage)
    return@run observationImageDao.insert(
        SavedObservationImage(
            userId,
            capture.id,
            indexedImage.index,
            observationImageLocalFileName,
            observationAsString,
            null,
            true,
            true
        )
    )
}
