/*
 * Confirms filter installation by sending CONFIRM_FILTER_INSTALLATION through the overlay's
 * repository, and does nothing when that repository is null.
 */
package com.briteren.barnard.ui.observations

import com.briteren.instruments.sdk.models.status.StellinaSunModeAction
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class WaitingForFilterInstallationConfirm(private val overlay: SunObservationOverlay) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val repo = overlay.instrumentRepository ?: return
            repo.sendSunModeAction(StellinaSunModeAction.CONFIRM_FILTER_INSTALLATION)
        } catch (e: CancellationException) {
            // Only cancellation escapes; every other exception from the send is discarded, so
            // callers get no signal that the confirmation failed.
            throw e
        } catch (e: Exception) {
            // Failures are ignored
        }
    }
}
