package com.briteren.barnard.ui.component.widget.youtube

import kotlinx.coroutines.CoroutineScope

/**
 * Sun observations stop through stopSunObservation, not the general stopObservation.
 */
class StopSunObservationAction(private val widget: CurrentOperationWidget) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        widget.currentOperationWidgetViewModel.stopSunObservation()
    }
}
