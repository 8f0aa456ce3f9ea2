/*
 * Asks the instrument to adjust observation focus, sending the repository's auth header and the
 * restart-capture flag in one request.
 */
package com.briteren.instruments.sdk.repository

import com.briteren.instruments.sdk.models.body.AdjustFocusBody
import com.briteren.instruments.sdk.models.response.OrderResponse

//Adjust focus
internal class AdjustFocusRequest(
    private val repository: InstrumentRepository,
    private val restartCapture: Boolean
) {

    suspend operator fun invoke(): OrderResponse {

        // Failures are not caught here, so they reach the caller.
        return repository.stellinaAPI.adjustObservationFocus(repository.authHeader,
            AdjustFocusBody(
                restartCapture
            )
        )
    }
}
