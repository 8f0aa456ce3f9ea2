package com.briteren.instruments.sdk.repository

import com.briteren.instruments.sdk.models.response.OrderResponse

/**
 * Send an open arm command to the instrument.
 */
internal suspend fun InstrumentRepository.open(): OrderResponse {
    // The auth header is fetched anew for each command sent.
    return stellinaAPI.openArm(authHeader)
}
