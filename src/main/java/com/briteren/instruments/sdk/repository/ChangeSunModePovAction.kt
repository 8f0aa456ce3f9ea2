/*
 * Logs a SunMode point-of-view change, then sends it through ChangeSunModePovRequest inside the
 * current instrument's exception handling, under the operation name changeSunModePov.
 */
package com.briteren.instruments.sdk.repository

import com.briteren.instruments.sdk.catchInstrumentExceptions
import com.briteren.instruments.sdk.models.response.OrderResponse
import com.briteren.instruments.sdk.models.status.operations.StellinaSunModeOperation

import timber.log.Timber

internal class ChangeSunModePovAction(private val repository: InstrumentRepository, private val pov: StellinaSunModeOperation.StellinaSunModePov) {

    suspend operator fun invoke(): OrderResponse {

        Timber.i("Change SunMode pov: $pov")

        // A current instrument is required; if there is none, the !! throws before any request is
        // sent.
        val currentInstrument = repository.currentInstrument!!

        return currentInstrument.catchInstrumentExceptions(
            operationName = "changeSunModePov"
        ) {

            ChangeSunModePovRequest(repository, pov).invoke()
        }
    }
}
