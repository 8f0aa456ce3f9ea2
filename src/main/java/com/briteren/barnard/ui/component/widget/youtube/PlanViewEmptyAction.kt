package com.briteren.barnard.ui.component.widget.youtube

/**
 * No-op for callers that need a () -> Unit with nothing to do.
 */
object PlanViewEmptyAction : () -> Unit {
    override fun invoke() {}
}
