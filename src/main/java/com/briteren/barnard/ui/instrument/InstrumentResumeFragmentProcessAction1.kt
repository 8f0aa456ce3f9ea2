package com.briteren.barnard.ui.instrument

internal object InstrumentResumeFragmentProcessAction1 : () -> Unit {
    /**
     * Invoking this shared action has no effect.
     */
    override fun invoke() {}
}
