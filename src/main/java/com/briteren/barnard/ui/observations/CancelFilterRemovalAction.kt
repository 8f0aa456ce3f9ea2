package com.briteren.barnard.ui.observations

import com.briteren.instruments.sdk.models.status.StellinaSunModeAction

class CancelFilterRemovalAction(private val overlay: SunObservationOverlay) {

    suspend fun cancelFilterRemoval() {
        try {
            // The null-safe call skips the request entirely when the overlay has no repository.
            overlay.instrumentRepository?.sendSunModeAction(StellinaSunModeAction.CANCEL_FILTER_REMOVAL)
        } catch (e: Exception) {
            // Failures of the cancel request are ignored
        }
    }
}
