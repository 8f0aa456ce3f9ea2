/*
 * Hands pointer handling for the handle to the fragment, with two callbacks that share one scope,
 * Animatable and maxHandleOffset: one launches a clamped snap to a new offset, the other launches
 * a settle to fully open or closed.
 */
package com.briteren.barnard.ui.spacecenter

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

suspend fun PointerInputScope.handlePointerInput(
    fragment: SpaceCenterFragment,
    handleOffset: Animatable<Float, AnimationVector1D>,
    scope: CoroutineScope,
    maxHandleOffset: State<Float>
) {
    // with(fragment) makes the fragment a receiver, so its onHandlePointerEvent can be called from
    // this PointerInputScope.
    with(fragment) { onHandlePointerEvent(
        handleOffset,
        SnapHandleOffsetLauncher(
            scope = scope,
            handleOffset = handleOffset,
            maxHandleOffset = maxHandleOffset
        ),
        SettleHandleLauncher(
            scope = scope,
            handleOffset = handleOffset,
            fragment = fragment,
            maxHandleOffset = maxHandleOffset
        )
    ) }
}
