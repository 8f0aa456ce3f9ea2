package com.briteren.instruments.sdk.repository

import com.briteren.instruments.sdk.catchInstrumentExceptions
import com.briteren.instruments.sdk.models.body.StartObservationFromStoredCaptureBody
import timber.log.Timber

/**
 * Starts an observation from a stored capture, if the current instrument can start one.
 *
 * @param storeId The store ID of the capture to start from
 */

@JvmSynthetic
internal suspend fun InstrumentRepository.startObservationFromStoredCaptureLogged(storeId: String) {
    // Logged before the check, so this appears even when nothing is sent.
    Timber.i("Start observation from stored capture - storeId: $storeId")
    // With no instrument, or one that cannot start an observation, nothing is sent and the
    // function returns without error.
    if (currentInstrument?.canStartObservation() == true) {
        currentInstrument!!.catchInstrumentExceptions("startObservationFromStoredCapture") {
            val body = StartObservationFromStoredCaptureBody(
                storeId)
            stellinaAPI.startObservationFromStoredCapture(authHeader, body)
        }
    }
}
