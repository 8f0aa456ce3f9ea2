/*
 * Sends a sun mode action, together with the pov value, to the instrument with the auth header and
 * returns the order response directly rather than as a Flow.
 */
package com.briteren.instruments.sdk.repository

import com.briteren.instruments.sdk.models.body.SunModeActionBody
import com.briteren.instruments.sdk.models.response.OrderResponse
import com.briteren.instruments.sdk.models.status.StellinaSunModeAction
import com.briteren.instruments.sdk.models.status.operations.StellinaSunModeOperation

/**
 * Send a sun mode action to the instrument.
 */
internal suspend fun InstrumentRepository.sendSunModeAction(
    action: StellinaSunModeAction,
    pov: StellinaSunModeOperation.StellinaSunModePov
): OrderResponse {
    val body = SunModeActionBody(action, pov)
    return stellinaAPI.sendSunModeAction(authHeader, body)
}
