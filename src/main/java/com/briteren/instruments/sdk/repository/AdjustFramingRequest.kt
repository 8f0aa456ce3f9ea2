/*
 * Sends a framing adjustment with x and y offsets and a rotation to the instrument, and wraps the
 * single response in a Flow.
 */
package com.briteren.instruments.sdk.repository

import com.briteren.instruments.sdk.models.body.AdjustFramingBody
import com.briteren.instruments.sdk.models.response.OrderResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

//Adjust framing
internal class AdjustFramingRequest(
    private val repository: InstrumentRepository,
    private val x: Int,
    private val y: Int,
    private val rotation: Double
) {

    /**
     * The API call finishes inside invoke, before anything collects, and flowOf then just emits
     * that one result.
     */
    suspend operator fun invoke(): Flow<OrderResponse> = flowOf(repository.stellinaAPI.adjustObservationFraming(repository.authHeader,
            AdjustFramingBody(
                x,
                y,
                rotation
            )
        )
    )

}
