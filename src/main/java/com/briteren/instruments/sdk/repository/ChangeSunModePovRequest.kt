/*
 * Posts the chosen SunMode point of view to the changePov endpoint with the repository's auth
 * header and returns the order response.
 */
package com.briteren.instruments.sdk.repository

import com.briteren.instruments.sdk.models.body.SunModePovBody
import com.briteren.instruments.sdk.models.response.OrderResponse
import com.briteren.instruments.sdk.models.status.operations.StellinaSunModeOperation

//Change SunMode pov
internal class ChangeSunModePovRequest(
    private val repository: InstrumentRepository,
    private val pov: StellinaSunModeOperation.StellinaSunModePov
) {

    suspend operator fun invoke(): OrderResponse {

        // Exceptions are not caught here; ChangeSunModePovAction wraps this call.
        return repository.stellinaAPI.changePov(repository.authHeader,
            SunModePovBody(pov)
        )
    }
}
