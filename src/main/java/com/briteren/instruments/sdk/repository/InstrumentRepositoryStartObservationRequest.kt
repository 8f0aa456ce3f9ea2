package com.briteren.instruments.sdk.repository

import com.briteren.instruments.sdk.models.body.StartObservationBody
import com.briteren.instruments.sdk.models.response.OrderResponse

/**
 * Starts an observation with a fully configured request builder.
 *
 * @param builder The [StartObservationBody.Builder] with all observation parameters configured
 * @return [OrderResponse] returned by the instrument
 */

@JvmSynthetic
internal suspend fun InstrumentRepository.startObservationRequest(builder: StartObservationBody.Builder): OrderResponse {
    // Exceptions from build() or from the API call are not caught here and reach the caller.
    val body = builder.build()
    return stellinaAPI.startObservation(authHeader, body)
}
