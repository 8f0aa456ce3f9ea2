/*
 * Computes the handle's upper bound in pixels, which grows with the clamped parent scroll: 1000 −
 * 200 + 50 gives 850.
 */
package com.briteren.barnard.ui.spacecenter

import androidx.compose.runtime.State

class MaxHandleOffsetCalculator(
    private val maxHeight: Float,
    private val widgetCollapsedHeightPx: Float,
    private val parentScrollCoerced: State<Float>
) : () -> Float {
    override fun invoke(): Float {
        return maxHeight - widgetCollapsedHeightPx + parentScrollCoerced.value
    }
}
