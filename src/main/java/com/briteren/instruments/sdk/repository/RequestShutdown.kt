package com.briteren.instruments.sdk.repository

import com.briteren.instruments.sdk.models.response.OrderResponse

/**
 * Send a request shutdown command to the instrument.
 */
internal suspend fun InstrumentRepository.requestShutdown(): OrderResponse {
    // Only the auth header is sent; this command has no body.
    return stellinaAPI.requestShutdown(authHeader)
}
