/*
 * Holds an empty action whose invocation has no effect.
 */
package com.briteren.barnard.ui.observations

object WaitingForFilterInstallationNoop : () -> Unit {
    override fun invoke() {
        // Intentionally does nothing
    }
}
