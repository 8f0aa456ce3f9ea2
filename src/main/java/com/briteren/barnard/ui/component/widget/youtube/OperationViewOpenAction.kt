/*
 * Wraps an operation summary as a no-argument function that calls its openOperationFragment.
 */
package com.briteren.barnard.ui.component.widget.youtube

class OperationViewOpenAction(
    private val operationResume: CurrentOperationWidget.OperationResume<*>,
) : () -> Unit {
    override fun invoke() {
        operationResume.openOperationFragment()
    }
}
