/*
 * Draws a selection marker in the modifier's bounds: a filled circle in selectedColor when
 * selected, otherwise a 1-pixel outline in color, sized to the smaller side and centred.
 */
package com.briteren.barnard.ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import com.briteren.barnard.ui.theme.PrimaryBlue1
import com.briteren.barnard.ui.theme.BriterenBlue

@Composable
fun SelectionCircle(
    modifier: Modifier,
    selected: Boolean,
    selectedColor: Color = BriterenBlue,
    color: Color = PrimaryBlue1
) {
    Canvas(modifier) {
        if (selected) {
            drawCircle(color = selectedColor)
        } else drawCircle(color = color, style = Stroke(1.0f))
    }
}
