/*
 * Moves the handle instantly to the requested offset, clamped to 0..maxHandleOffset, so 900 with a
 * maximum of 800 gives 800.
 */
package com.briteren.barnard.ui.spacecenter

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State

suspend fun snapHandleOffset(
    newOffset: Float,
    handleOffset: Animatable<Float, AnimationVector1D>,
    maxHandleOffset: State<Float>
) {
    handleOffset.snapTo(
        newOffset.coerceIn(
            0f, maxOf(0f, maxHandleOffset.value)
        )
    )
}
