package com.briteren.barnard.ui.spacecenter

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State

suspend fun settleHandle(
    wasCollapsed: Boolean,
    handleOffset: Animatable<Float, AnimationVector1D>,
    fragment: SpaceCenterFragment,
    maxHandleOffset: State<Float>
) {
    // Expand once dragged past a third (from collapsed) or two thirds (from expanded), otherwise collapse
    if (wasCollapsed && handleOffset.value > maxHandleOffset.value * 1 / 3 ||
        !wasCollapsed && handleOffset.value > maxHandleOffset.value * 2 / 3
    ) {
        handleOffset.animateTo(maxHandleOffset.value)
        // This runs only after the expand animation finishes, because animateTo suspends until it
        // is done.
        fragment.spaceCenterBinding.scrollViewSpaceCenter.scrollTo(0, 0)
    } else {
        handleOffset.animateTo(0f)
    }
}
