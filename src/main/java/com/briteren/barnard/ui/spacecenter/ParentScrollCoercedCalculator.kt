/*
 * Clamps the recorded parent scroll into 0..maxScroll, so a reading of 500 with maxScroll 400
 * gives 400.
 */
package com.briteren.barnard.ui.spacecenter

import androidx.compose.runtime.MutableFloatState

class ParentScrollCoercedCalculator(
    private val maxScroll: Float,
    private val parentScrollY: MutableFloatState
) : () -> Float {
    /**
     * maxScroll must not be negative, or coerceIn throws.
     */
    override fun invoke(): Float {
        return parentScrollY.floatValue
            .coerceIn(0f, maxScroll)
    }
}
