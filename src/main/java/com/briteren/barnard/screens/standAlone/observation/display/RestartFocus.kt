/*
 * Restarts focusing on the instrument, choosing the call by the last observation's type.
 */
package com.briteren.barnard.screens.standAlone.observation.display

import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import com.briteren.instruments.sdk.repository.restartSunAutofocus

internal suspend fun ObservationDisplayViewModel.restartFocus(restartCapture: Boolean) {

    // A null lastObservation fails this check, so it falls back to adjustFocus with the caller's
    // restartCapture flag.
    if (lastObservation?.observationType == StellinaObservationOperation.StellinaObservationType.SUN) {

        instrumentRepository.restartSunAutofocus()
    } else {

        instrumentRepository.adjustFocus(restartCapture = restartCapture)
    }
}
