package com.briteren.barnard.ui.component.widget.youtube

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend callback; also calls stopObservation on the widget's view model.
 */
class StopObservationAction3(private val widget: CurrentOperationWidget) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        widget.currentOperationWidgetViewModel.stopObservation()
    }
}
