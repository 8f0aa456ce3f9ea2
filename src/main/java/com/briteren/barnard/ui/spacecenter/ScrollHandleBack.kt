/*
 * Toggles a handle offset between zero and its maximum, suspending until each animation finishes.
 */
package com.briteren.barnard.ui.spacecenter

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State

suspend fun scrollHandleBack(
    handleOffset: Animatable<Float, AnimationVector1D>,
    fragment: SpaceCenterFragment,
    maxHandleOffset: State<Float>
) {

    // Any nonzero value, even partway open, collapses to zero.
    if (handleOffset.value != 0.0f) {
        handleOffset.animateTo(0.0f)
    } else {
        handleOffset.animateTo(maxHandleOffset.value) // set the maximum handle offset
        // Runs only after the handle reaches its maximum, because animateTo suspends until done.
        fragment.spaceCenterBinding.scrollViewSpaceCenter.scrollTo(0, 0)
    }
}
