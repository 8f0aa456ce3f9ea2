package com.briteren.instruments.sdk.repository

import com.briteren.instruments.sdk.models.response.OrderResponse

/**
 * Marks the current capture as resumable.
 *
 * @return [OrderResponse] returned by the instrument
 */

@JvmSynthetic
internal suspend fun InstrumentRepository.setCaptureToBeResumableRequest(): OrderResponse {
    // Not wrapped in catchInstrumentExceptions, so exceptions from the API call reach the caller.
    return stellinaAPI.setToBeResumable(authHeader)
}
