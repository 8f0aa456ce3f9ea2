package com.briteren.barnard.screens.standAlone.observation.display

import com.briteren.instruments.sdk.repository.getStoredObservation
import kotlinx.coroutines.flow.catch

/**
 * Collects stored observations for the id into the view model's state and the capture module's
 * resumableObservation. Unlike loadPlanObservation, it leaves observationType unchanged, and
 * errors end the flow quietly.
 */
internal suspend fun ObservationDisplayViewModel.loadStoredCapture(id: String) {
    instrumentRepository.getStoredObservation(id)
        .catch { onStoredCaptureError(it) }
        .collect { value ->
            // Recorded with its capture before the capture module gets it.
            lastObservation = value
            lastCapture = value.capture
            instrumentCaptureModule.resumableObservation = value
        }
}
