/*
 * Sends a reset code to the instrument with the auth header and returns the order response as a
 * one-value Flow.
 */
package com.briteren.instruments.sdk.repository

import com.briteren.instruments.sdk.models.body.RequestCodeBody
import com.briteren.instruments.sdk.models.response.OrderResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Send a reset code to the instrument
 */
internal suspend fun InstrumentRepository.sendResponseResetCode(code: String): Flow<OrderResponse> {
    val body = RequestCodeBody(code)
    // The call is made at once, not when the Flow is collected.
    return flowOf(stellinaAPI.applyResetCode(authHeader, body))
}
