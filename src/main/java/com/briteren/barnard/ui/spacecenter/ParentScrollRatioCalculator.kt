/*
 * Gives the parent scroll as a ratio: 1 at the top, 0 at full scroll, and 0.75 for 100 of 400.
 */
package com.briteren.barnard.ui.spacecenter

import androidx.compose.runtime.State

class ParentScrollRatioCalculator(
    private val maxScroll: Float,
    private val parentScrollCoerced: State<Float>
) : () -> Float {
    override fun invoke(): Float {
        return 1 - parentScrollCoerced.value / maxScroll
    }
}
