/*
 * A shared no-op action: invoking it does nothing.
 */
package com.briteren.barnard.screens.standAlone.observation.display

object StopAction : () -> Unit {
    override fun invoke() {
    }
}
