/*
 * Uploads one locally saved observation image. It decodes the row's stored JSON model, finds the
 * cached JPEG for that capture and index, and posts both in a multipart request. It then rewrites
 * the local row from the server's reply.
 */
package com.briteren.barnard.data.repository

import com.briteren.barnard.data.datasource.local.entities.SavedObservationImage
import com.briteren.barnard.data.model.body.ObservationImageBody
import com.briteren.barnard.data.model.observation.OrionObservationImage
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal suspend fun ObservationImageRepository.sendSavedImage(localImage: SavedObservationImage) {
    // If the stored model cannot be extracted, the function returns without sending or updating
    // anything.
    val remoteImage = localImage.extractObservationImageData(moshi) ?: return
    // The file is looked up by the decoded model's capture id and index, not by the row's own key
    // columns.
    val jpegFile = persistentImagesCache.getUserCaptureFile(
        userId = getUserId(),
        captureId = remoteImage.capture.capture_id,
        index = remoteImage.index,
    )

    // The metadata goes as its own body, and the JPEG goes as a part named image with a jpg media
    // type.
    val response = orionApi.sendSavedObservation(
        orionToken = getToken(),
        userId = getUserId(),
        data = ObservationImageBody(remoteImage),
        image = MultipartBody.Part.createFormData(
            name = "image",
            filename = jpegFile.name,
            body = jpegFile.asRequestBody("image/jpg".toMediaTypeOrNull()),
        ),
    )

    // Keys and model come from the response, while the local image and thumbnail paths are carried
    // over from the original row.
    observationImageDao.update(
        SavedObservationImage(
            userId = getUserId(),
            captureId = response.observationImage.capture.capture_id,
            imageIndex = response.observationImage.index,
            model = moshi.adapter(OrionObservationImage::class.java).toJson(
                response.observationImage,
            ),
            localImage = localImage.localImage,
            localThumbnail = localImage.localThumbnail,
        ),
    )
}
