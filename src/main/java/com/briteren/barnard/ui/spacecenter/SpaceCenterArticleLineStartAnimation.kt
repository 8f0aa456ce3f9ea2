/*
 * Callable that sets the shared flag animateArticleLineClick checks before playing.
 */
package com.briteren.barnard.ui.spacecenter

import androidx.compose.runtime.MutableState

class SpaceCenterArticleLineStartAnimation(
    val shouldAnimate: MutableState<Boolean>
): () -> Unit  {
    override fun invoke() {
        if (!shouldAnimate.value) shouldAnimate.value = true
    }
}
