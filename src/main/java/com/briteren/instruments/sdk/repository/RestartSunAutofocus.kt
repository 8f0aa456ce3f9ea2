package com.briteren.instruments.sdk.repository

import com.briteren.instruments.sdk.models.response.OrderResponse

/**
 * Send a restart sun autofocus command to the instrument.
 */
internal suspend fun InstrumentRepository.restartSunAutofocus(): OrderResponse {
    // The response is returned as-is, with no exception handling here.
    return stellinaAPI.restartSunAutofocus(authHeader)
}
