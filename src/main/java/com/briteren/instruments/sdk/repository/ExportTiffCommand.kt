/*
 * Exports a capture as TIFF, but only when the current instrument says it can send requests, and
 * otherwise throws CantSendRequestError.
 */
package com.briteren.instruments.sdk.repository

import com.briteren.instruments.sdk.catchInstrumentExceptions
import com.briteren.instruments.sdk.models.body.TiffBody
import com.briteren.instruments.sdk.models.error.CantSendRequestError
import com.briteren.instruments.sdk.models.response.TiffResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import timber.log.Timber

/**
 * A null captureId gives no body, and the export then fails as an unknown error.
 */
suspend fun InstrumentRepository.exportTiffCommand(captureId: String?): Flow<TiffResponse> {
    Timber.i("Export Tiff command for capture " + captureId)

    val body = captureId?.let { TiffBody(it) }

    // Comparing with true treats a missing current instrument the same as one that cannot send.
    if (currentInstrument?.canSendRequest() == true) {
        // Errors from the API call are handled by the instrument's exception wrapper under the
        // "exportTiff" label.
        return currentInstrument!!.catchInstrumentExceptions("exportTiff") {
            flowOf(stellinaAPI.exportTiff(authHeader, body!!))
        }
    } else throw CantSendRequestError()
}
