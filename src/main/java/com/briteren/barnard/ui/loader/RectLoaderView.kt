/*
 * Draws a thin rectangle outline inset by a padding, plus a brighter stroke that runs clockwise
 * around it from the top-left corner as far as the progress reaches. setProgress turns a fraction
 * into a length in pixels and invalidates the view. onSizeChanged keeps the outline bounds matched
 * to the view size, and onDraw rebuilds the stroke path from the stored length on every draw.
 */
package com.briteren.barnard.ui.loader

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.briteren.barnard.R
import kotlin.math.min

class RectLoaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private var progress = 0f
    private var bounds: RectF = RectF()
    /**
     * This inset is in raw pixels, not dp, and is shared by the outline and the traced path.
     */
    private var glowingPadding = 4f
    private var rectPaint: Paint = Paint().apply {
        this.isAntiAlias = true
        strokeWidth = 2f
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.white_50)
    }
    private var pathPaint: Paint = Paint().apply {
        this.isAntiAlias = true
        strokeWidth = 4f
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, DEFAULT_TINT)
    }

    override fun onSizeChanged(newW: Int, newH: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(newW, newH, oldw, oldh)

        bounds.set(glowingPadding, glowingPadding, newW - glowingPadding, newH - glowingPadding)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // This local copy is used up one side at a time, so the stored length stays intact for the
        // next draw.
        var progress = this.progress

        val path = Path()
        path.moveTo(0f + glowingPadding, 0f + glowingPadding)


        // Top to right
        if (progress > 0) {
            // Each side takes at most its own length, and a segment is drawn only once it exceeds
            // the padding by more than 2 pixels. For a 100 by 50 view at fraction 0.5 the length
            // is 150: the top takes 100 and ends at (96, 4), the right takes 50 and ends at (96,
            // 46), and the bottom and left get nothing.
            val topProgress = min(progress, width.toFloat())
            progress -= topProgress
            if (topProgress - glowingPadding > 2) {
                path.lineTo(topProgress - glowingPadding, 0f + glowingPadding)
            }
        }

        // Right to bottom
        if (progress > 0) {
            val rightProgress = min(progress, height.toFloat())
            progress -= rightProgress
            if (rightProgress - glowingPadding > 2) {
                path.lineTo(width - glowingPadding, rightProgress - glowingPadding)
            }
        }

        // Bottom to left
        if (progress > 0) {
            val bottomProgress = min(progress, width.toFloat())
            progress -= bottomProgress
            if (bottomProgress - glowingPadding > 2) {
                path.lineTo(width + glowingPadding - bottomProgress, height - glowingPadding)
            }
        }

        // Left to top
        if (progress > 0) {
            val leftProgress = min(progress, height.toFloat())
            progress -= leftProgress
            if (leftProgress - glowingPadding > 2) {
                path.lineTo(0f + glowingPadding, height - glowingPadding - leftProgress)
            }
        }


        canvas.drawRect(bounds, rectPaint)
        canvas.drawPath(path, pathPaint)
    }

    fun setProgress(nextProgress: Float = 0.3f) {
        // The full perimeter in pixels is scaled by the fraction using the current width and
        // height, so a call made before the view is measured stores 0.
        progress = nextProgress * (2 * width + 2 * height)
        invalidate()
    }

    companion object {
        private val DEFAULT_TINT = R.color.white
    }
}
