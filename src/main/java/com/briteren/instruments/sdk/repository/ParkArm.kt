package com.briteren.instruments.sdk.repository

import com.briteren.instruments.sdk.models.response.OrderResponse

/**
 * Send a park arm command to the instrument.
 */
internal suspend fun InstrumentRepository.park(): OrderResponse {
    // The response is returned directly, not wrapped in a Flow.
    return stellinaAPI.parkArm(authHeader)
}
