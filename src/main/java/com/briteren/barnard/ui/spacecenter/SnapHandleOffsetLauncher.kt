/*
 * Adapts snapHandleOffset to a (Float) -> Unit callback, so drag code can push new offsets without
 * suspending.
 */
package com.briteren.barnard.ui.spacecenter

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SnapHandleOffsetLauncher(
    private val scope: CoroutineScope,
    private val handleOffset: Animatable<Float, AnimationVector1D>,
    private val maxHandleOffset: State<Float>
) : (Float) -> Unit {
    override fun invoke(newOffset: Float) {
        // Each call starts its own coroutine, and snapTo on the shared Animatable stops any settle
        // animation still running.
        scope.launch { snapHandleOffset(newOffset, handleOffset, maxHandleOffset) }
    }
}
