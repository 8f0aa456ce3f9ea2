package com.briteren.barnard.ui.buttons

import androidx.annotation.DrawableRes
import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Composable that displays an animated vector drawable, looping its animation at specified
 * intervals.
 *
 * @param animatedVectorRes The resource ID of the animated vector drawable.
 * @param delayMillis The delay time in milliseconds between each animation loop. Default is 4000ms.
 * @param tint The color to tint the drawable. Default is [Color.Unspecified].
 * @param modifier Modifier to be applied to the icon for layout and styling. Default size is 50.dp.
 */
@Composable
fun AnimatedDrawable(
    @DrawableRes animatedVectorRes: Int,
    delayMillis: Long = 4000L,
    tint: Color = Color.Unspecified,
    modifier: Modifier = Modifier.size(50.dp)
) {
    val atEnd = remember { mutableStateOf(false) }
    val animatedVector = AnimatedImageVector.animatedVectorResource(id = animatedVectorRes)
    val painter = rememberAnimatedVectorPainter(
        animatedImageVector = animatedVector,
        atEnd = atEnd.value
    )
    // Remembered per delayMillis, so the lambda instance, and with it the effect below, only
    // changes when the delay does.
    val animationLoop: suspend CoroutineScope.() -> Unit = remember(delayMillis) {
        {
            while (true) {
                atEnd.value = !atEnd.value
                // Only the switch to the end state is followed by a wait; the switch back starts
                // the next pass at once.
                if (atEnd.value) delay(delayMillis)
            }
        }
    }
    // Keyed on the loop lambda, so a new delayMillis cancels the running loop and starts a fresh
    // one.
    LaunchedEffect(key1 = animationLoop, block = animationLoop)
    Icon(painter = painter, contentDescription = "Animated Button", modifier, tint)
}
