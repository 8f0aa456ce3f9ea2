/*
 * Mirrors a view's vertical scroll position into shared float state, which
 * ParentScrollCoercedCalculator reads.
 */
package com.briteren.barnard.ui.spacecenter

import android.view.View
import androidx.compose.runtime.MutableFloatState

class ParentScrollChangeListener(
    private val parentScrollY: MutableFloatState
) : (View, Int, Int, Int, Int) -> Unit {
    override fun invoke(
        view: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Only scrollY is kept, and the horizontal and old values are ignored.
        parentScrollY.floatValue = scrollY.toFloat()
    }
}
