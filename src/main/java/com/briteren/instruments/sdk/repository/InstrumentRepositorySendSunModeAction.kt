package com.briteren.instruments.sdk.repository

import com.briteren.instruments.sdk.catchInstrumentExceptions
import com.briteren.instruments.sdk.models.response.OrderResponse
import com.briteren.instruments.sdk.models.status.StellinaSunModeAction
import com.briteren.instruments.sdk.models.status.operations.StellinaSunModeOperation
import timber.log.Timber

/**
 * Sends a SunMode action to the currently connected instrument.
 *
 * @param action The [StellinaSunModeAction] to execute
 * @param pov The [StellinaSunModeOperation.StellinaSunModePov] point-of-view setting
 */

@JvmSynthetic
internal suspend fun InstrumentRepository.sendSunModeActionLogged(
    action: StellinaSunModeAction,
    pov: StellinaSunModeOperation.StellinaSunModePov) : OrderResponse {
    // Logged before the null check, so this line appears even when no instrument is connected.
    Timber.i("Send SunMode Action: $action")
    // The !! throws NullPointerException outside the exception wrapper when no instrument is
    // connected.
    return currentInstrument!!.catchInstrumentExceptions("sendSunModeAction") {
        sendSunModeAction(action, pov)
    }
}
