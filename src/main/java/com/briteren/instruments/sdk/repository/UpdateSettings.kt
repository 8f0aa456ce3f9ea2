/*
 * Logs the requested settings, builds a body from them for the current instrument and sends it
 * through updateSettingsRequest inside catchInstrumentExceptions.
 */
package com.briteren.instruments.sdk.repository

import com.briteren.core.LogType
import com.briteren.instruments.sdk.catchInstrumentExceptions
import com.briteren.instruments.sdk.models.status.StellinaSettings

import timber.log.Timber

internal suspend fun InstrumentRepository.updateSettings(settings: StellinaSettings) {
    Timber.i(LogType.INSTRUMENT.log("updateSettings  - settings: $settings"))

    // If the instrument is null or cannot send requests, the update is skipped without any error.
    if (currentInstrument?.canSendRequest() == true) {
        val body = settings.generateSettingsBody(currentInstrument)

        currentInstrument!!.catchInstrumentExceptions("updateSettings") {
            updateSettingsRequest(body)
        }
    }
}
