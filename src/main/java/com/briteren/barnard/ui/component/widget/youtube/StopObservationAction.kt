package com.briteren.barnard.ui.component.widget.youtube

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend callback that stops the observation through the widget's view model.
 */
class StopObservationAction(private val widget: CurrentOperationWidget) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        widget.currentOperationWidgetViewModel.stopObservation()
    }
}
