package com.briteren.barnard.ui.component.widget.youtube

class OperationViewStopAction(
    private val operationResume: CurrentOperationWidget.OperationResume<*>,
    private val widget: CurrentOperationWidget
) : () -> Unit {
    /**
     * A stopped operation is closed by recording its start time. A running one is stopped only
     * when canStop allows it.
     */
    override fun invoke() {
        if (operationResume.stopped) {
            widget.currentOperationWidgetViewModel.setClosedOperationStartTime(
                operationResume.operation.startTime
            )
        } else if (operationResume.canStop()) {
            operationResume.stop()
        }
    }
}
