package com.briteren.barnard.ui.component.widget.youtube

import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation

/**
 * Copies the observation's start time into the view model as the closed operation's start time.
 */
class ClosedOperationStartTimeAction(private val widget: CurrentOperationWidget, private val observation: StellinaObservationOperation) : () -> Unit {
    override fun invoke() {
        widget.currentOperationWidgetViewModel.setClosedOperationStartTime(
            observation.startTime
        )
    }
}
