/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.briteren.barnard.ui.companion

object LoadingViewNoOp : () -> Unit {
    override fun invoke() {
    }
}
