/*
 * Adapts settleHandle to a plain (Boolean) -> Unit callback so non-suspending code can trigger it.
 */
package com.briteren.barnard.ui.spacecenter

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SettleHandleLauncher(
    private val scope: CoroutineScope,
    private val handleOffset: Animatable<Float, AnimationVector1D>,
    private val fragment: SpaceCenterFragment,
    private val maxHandleOffset: State<Float>
) : (Boolean) -> Unit {
    override fun invoke(wasCollapsed: Boolean) {
        // settleHandle suspends on animateTo, so it runs in a new coroutine on the given scope,
        // and a later snap or settle on the same Animatable cancels this animation.
        scope.launch {
            settleHandle(wasCollapsed, handleOffset, fragment, maxHandleOffset)
        }
    }
}
