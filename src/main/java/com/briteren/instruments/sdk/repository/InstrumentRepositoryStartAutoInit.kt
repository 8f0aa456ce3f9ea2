package com.briteren.instruments.sdk.repository

import com.briteren.instruments.sdk.models.body.AutoInitBody
import com.briteren.instruments.sdk.models.response.OrderResponse

/**
 * Initiates the automatic initialization process for the instrument.
 *
 * @param longitude Observer's longitude
 * @param latitude Observer's latitude
 * @param observatoryId The ID of the configured observatory
 * @param observatoryName The name of the configured observatory
 * @return [OrderResponse] returned by the instrument
 */

@JvmSynthetic
internal suspend fun InstrumentRepository.startAutoInitRequest(
    longitude: Double,
    latitude: Double,
    observatoryId: String,
    observatoryName: String) : OrderResponse {
    // Wall-clock epoch milliseconds taken at send time, so the instrument receives this device's
    // current clock.
    val time = System.currentTimeMillis()
    // The last argument is always false here; arguments are positional and must follow the
    // constructor's order.
    val body = AutoInitBody(
        longitude,
        latitude,
        time,
        observatoryId,
        observatoryName,
        false)
    return stellinaAPI.startAutoInit(authHeader, body)
}
