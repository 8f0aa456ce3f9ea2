/*
 * Wraps scrollHandleBack as a no-argument callback that launches it in the given scope, so a
 * caller that cannot suspend can still trigger the handle toggle.
 */
package com.briteren.barnard.ui.spacecenter

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SpaceCenterHandleScrollAction(
    private val scope: CoroutineScope,
    private val animatableHandleOffset: Animatable<Float, AnimationVector1D>,
    private val fragment: SpaceCenterFragment,
    private val maxHandleOffset: State<Float>
): () -> Unit  {
    override fun invoke() {
        // Each call starts a separate coroutine, and no earlier one is cancelled.
        scope.launch { scrollHandleBack(animatableHandleOffset, fragment, maxHandleOffset) }
    }
}
