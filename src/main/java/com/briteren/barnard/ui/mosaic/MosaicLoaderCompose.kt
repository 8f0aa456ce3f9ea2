package com.briteren.barnard.ui.mosaic

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.min

/**
 * Compose-based mosaic loading indicator showing a draw-on border animation
 * that traces the mosaic panel's aspect ratio.
 *
 * Usage:
 *   val loader = MosaicLoaderCompose(mosaicWidth = 3f, mosaicHeight = 4f)
 *   loader.Display(progress = 0.6f)
 */
class MosaicLoaderCompose(
    private val mosaicWidth: Float,
    private val mosaicHeight: Float
) {
    /**
     * Displays the loader with animated border progression based on aspect ratio.
     *
     * @param progress Float [0, 1] representing the current progress of the load operation
     * @param passNumber Optional pass number to display in the center
     * @param modifier Optional modifier for styling
     */
    @Composable
    fun Display(
        modifier: Modifier = Modifier,
        progress: Float, // 0f to 1f
        passNumber: Int? = null
    ) {
        // Mosaic aspect ratio is clamped to at least 1:2, so a very elongated panel still gives a
        // visible box. For example, 3x4 gives 18.75dp x 25dp, and 4x1 gives 25dp x 12.5dp.
        val maxSize = 25.dp
        // Determine dimensions based on mosaic aspect ratio
        val boxWidth: Dp
        val boxHeight: Dp
        // Equal sides take the else branch, so a square gives 25dp x 25dp.
        if (mosaicWidth > mosaicHeight) {
            boxWidth = maxSize
            boxHeight = maxSize * max(0.5f, mosaicHeight / mosaicWidth)
        } else {
            boxWidth = maxSize * max(0.5f, mosaicWidth / mosaicHeight)
            boxHeight = maxSize
        }
        
        Box(
            modifier = modifier.size(boxWidth, boxHeight)
        ) {
            // Semi-transparent shaded background for the entire mosaic icon
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.3f))
            )
            
            // Canvas to draw the border animation
            Canvas(
                modifier = Modifier.fillMaxSize()
            ) {
                val w = size.width
                val h = size.height
                val strokeWidth = 2f
                // Canvas sizes are in px, so the outline sits 4px inside each side and the
                // drawable area is 8px smaller than the box.
                val padding = strokeWidth * 2
                
                // Adjusted dimensions accounting for padding and stroke
                val effectiveW = w - padding * 2
                val effectiveH = h - padding * 2
                
                // Draw background rectangle (thin outline)
                drawRect(
                    color = Color.White.copy(alpha = 0.5f),
                    topLeft = Offset(padding, padding),
                    size = Size(effectiveW, effectiveH),
                    style = Stroke(width = strokeWidth)
                )
                
                // Calculate total perimeter
                val perimeter = 2 * (effectiveW + effectiveH)
                // Progress is not clamped. Above 1, the last edge stops at its corner. Below 0,
                // every edge length is negative and nothing is drawn.
                val drawLength = progress * perimeter
                
                val path = Path()
                path.moveTo(padding, padding)
                
                // An edge is entered only after the previous one has used its full length, so each
                // lineTo continues from the previous corner.
                var remaining = drawLength
                
                // Top edge: left to right
                val topLen = min(remaining, effectiveW)
                // A partly drawn edge of 2px or less is left out, so no stub shorter than the
                // stroke appears at the start of an edge.
                if (topLen > strokeWidth) {
                    path.lineTo(padding + topLen, padding)
                }
                remaining -= topLen
                
                // Right edge: top to bottom
                if (remaining > 0) {
                    val rightLen = min(remaining, effectiveH)
                    if (rightLen > strokeWidth) {
                        path.lineTo(padding + effectiveW, padding + rightLen)
                    }
                    remaining -= rightLen
                }
                
                // Bottom edge: right to left
                if (remaining > 0) {
                    val bottomLen = min(remaining, effectiveW)
                    if (bottomLen > strokeWidth) {
                        path.lineTo(padding + effectiveW - bottomLen, padding + effectiveH)
                    }
                    remaining -= bottomLen
                }
                
                // Left edge: bottom to top
                if (remaining > 0) {
                    val leftLen = min(remaining, effectiveH)
                    if (leftLen > strokeWidth) {
                        path.lineTo(padding, padding + effectiveH - leftLen)
                    }
                }
                
                // This stroke is twice the outline's width, so progress shows over the faint 2px
                // rectangle.
                drawPath(
                    path = path,
                    color = Color.White,
                    style = Stroke(width = strokeWidth * 2)
                )
            }
            
            // Display pass number in center if provided
            if (passNumber != null) {
                Text(
                    text = "$passNumber",
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}
