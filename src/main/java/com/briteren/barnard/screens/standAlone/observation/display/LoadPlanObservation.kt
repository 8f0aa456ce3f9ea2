/*
 * Marks the view model as plan-my-night, then collects the repository's plan observations for the
 * id into the view model's state and the capture module. Errors go to onPlanObservationError,
 * which is empty, so the flow just completes.
 */
package com.briteren.barnard.screens.standAlone.observation.display

import com.briteren.barnard.screens.standAlone.observation.display.ObservationDisplayViewModel.ObservationType
import kotlinx.coroutines.flow.catch

internal suspend fun ObservationDisplayViewModel.loadPlanObservation(id: String) {
    observationType = ObservationType.PLAN_MY_NIGHT
    instrumentRepository.getPlanObservation(id)
        .catch { onPlanObservationError(it) }
        .collect { value ->
            // Recorded with its capture before the capture module gets it.
            lastObservation = value
            lastCapture = value.capture
            instrumentCaptureModule.planObservation = value
        }
}
