/*
 * Derives the widget's height in dp from its collapsed height, the current handle offset and the
 * clamped parent scroll.
 */
package com.briteren.barnard.ui.spacecenter

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class WidgetHeightCalculator(
    private val density: Density,
    private val maxScroll: Float,
    private val widgetCollapsedHeightPx: Float,
    private val handleOffset: Animatable<Float, AnimationVector1D>,
    private val parentScrollCoerced: State<Float>
) : () -> Dp {
    override fun invoke(): Dp {
        // The pixel sum is converted with the given density: collapsed 200 plus offset 300 minus
        // scroll 50 gives 450 px.
        return with(density) {
            // Both branches subtract the same amount, since the clamped scroll equals maxScroll
            // whenever the first branch is taken.
            if (parentScrollCoerced.value==maxScroll){
                (widgetCollapsedHeightPx + handleOffset.value - maxScroll).toDp()
            }
            else{
                (widgetCollapsedHeightPx + handleOffset.value - parentScrollCoerced.value).toDp()
            }
        }    }
}
