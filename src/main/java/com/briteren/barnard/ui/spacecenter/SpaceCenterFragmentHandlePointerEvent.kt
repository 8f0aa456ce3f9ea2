/*
 * Loops forever over pointer events, passing each change's vertical drag plus the handle's current
 * offset to onTouchMove, and on release reports whether the handle was at rest when the gesture
 * began.
 */
package com.briteren.barnard.ui.spacecenter

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.positionChange

internal suspend fun AwaitPointerEventScope.handlePointerEvent(
    handleOffsetY: Animatable<Float, AnimationVector1D>,
    onTouchUpAnimate: (initialOffset: Boolean) -> Unit,
    onTouchMove: (offset: Float) -> Unit,
) {
    // Whether the handle was at rest when the current gesture started
    var initialOffsetValueAtTouchDown: Boolean? = null
    while (true) {
        val event = awaitPointerEvent()

        if (initialOffsetValueAtTouchDown == null) {
            // Set once per gesture, from its first event; true only when the offset is exactly 0.
            initialOffsetValueAtTouchDown = handleOffsetY.value == 0f
        }

        for (change in event.changes) {
            val dragAmount = change.positionChange().y
            onTouchMove(handleOffsetY.value + dragAmount)
        }

        if (event.changes.none { it.pressed }) {
            onTouchUpAnimate(initialOffsetValueAtTouchDown)
            // Reset so the next event starts a new gesture.
            initialOffsetValueAtTouchDown = null
        }
    }
}
