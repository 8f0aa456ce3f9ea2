/*
 * Plays a one-shot press animation when the flag is set: the scale goes to 0.95 and back (125 ms
 * each), pauses 175 ms, then the click fires.
 */
package com.briteren.barnard.ui.spacecenter

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun animateArticleLineClick(
    animScale: Animatable<Float, AnimationVector1D>,
    onClick: () -> Unit,
    shouldAnimate: MutableState<Boolean>) {

    if (!shouldAnimate.value) return
    animScale.animateTo(.95f, animationSpec = tween(durationMillis = 125, easing = FastOutSlowInEasing))
    animScale.animateTo(1f, animationSpec = tween(durationMillis = 125, easing = FastOutSlowInEasing))
    delay(175L)
    onClick()

    // The flag is cleared only after onClick, so a new run needs it set again.
    shouldAnimate.value = false
}
