package com.briteren.barnard.ui.component.widget.youtube

import androidx.appcompat.app.AlertDialog
import com.briteren.barnard.R
import com.briteren.instruments.sdk.models.status.operations.StellinaPlanOperation
import kotlinx.coroutines.launch

/**
 * Click action for a plan entry. A stopped plan gets closed; a running plan gets a confirmation
 * dialog before it is stopped.
 */
class PlanOperationStopAction(private val planOperation: StellinaPlanOperation, private val widget: CurrentOperationWidget) : () -> Unit {

    override fun invoke() {
        // A stopped plan only needs closing, so its start time is passed on to mark it closed.
        if (planOperation.stopped) {
            widget.currentOperationWidgetViewModel.setClosedOperationStartTime(planOperation.startTime)
        } else {
            // If stopping is not allowed, no dialog is shown.
            if (widget.currentOperationWidgetViewModel.canStopPlan()) {
                AlertDialog.Builder(widget.context)
                    .setTitle(R.string.instrument_stopPlanAlert_title)
                    .setMessage(R.string.instrument_stopPlanAlert_message)
                    .setPositiveButton(R.string.instrument_stopRandomModePopup_stopLastObservation) { _, _ ->
                        widget.scope.launch {
                            widget.currentOperationWidgetViewModel.stopPlan()
                        }
                    }
                    .show()
            }
        }
    }
}
