/*
 * Packs the storage acquisition settings into a request body and returns the response as a
 * one-item flow.
 */
package com.briteren.instruments.sdk.repository

import com.briteren.instruments.sdk.models.body.StorageAcquisitionBody
import com.briteren.instruments.sdk.models.response.OrderResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

suspend fun InstrumentRepository.startStorageAcquisition(
    path: String,
    overwrite: Boolean,
    numImages: Int,
    gain: Int,
    exposure: Int,
    flip: StorageAcquisitionBody.StellinaAcquisitionFlip
): Flow<OrderResponse> {
    // No instrument check happens here; the request is sent at once, before anything collects the
    // flow.
    return  flowOf(stellinaAPI.startStorageAcquisition(authHeader, StorageAcquisitionBody(
        path, overwrite, numImages, gain, exposure, flip)))
}
