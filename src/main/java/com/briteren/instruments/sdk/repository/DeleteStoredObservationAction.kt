/*
 * Logs and deletes a stored observation by storeId, passing the work to DeleteStoredCaptureRequest
 * inside the current instrument's exception wrapper.
 */
package com.briteren.instruments.sdk.repository

import com.briteren.instruments.sdk.catchInstrumentExceptions
import com.briteren.instruments.sdk.models.response.OrderResponse

import timber.log.Timber

internal class DeleteStoredObservationAction( private val storeId: String, private val repository: InstrumentRepository) {

    suspend operator fun invoke(): OrderResponse {

        Timber.i("Delete stored observation - storeId: $storeId")
        // This throws if no instrument is current, and unlike the folder deletion action it makes
        // no canSendRequest check.
        val currentInstrument = repository.currentInstrument!!

        return currentInstrument.catchInstrumentExceptions(
            operationName = "deleteStoredObservation"
        ) {

            DeleteStoredCaptureRequest(repository, storeId).invoke()
        }
    }
}
