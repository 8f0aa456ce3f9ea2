/*
 * Draws one thick rounded gradient line for each visibility interval, placed horizontally across
 * the view. setupLifetime clears the stored segments, then in a posted callback it takes the
 * timestamp bounds from items and converts each interval into pixel start and end values. It then
 * requests a redraw, and onDraw draws every segment at mid-height. The paint is configured in a
 * post from init, so its stroke width, gradient and corner radius come from the laid-out size.
 */
package com.briteren.barnard.ui.graph.timeline

import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.briteren.barnard.R
import com.briteren.barnard.ui.graph.lifeobject.CoordinateGraph

/**
 * A horizontal progress line showing lifetime of an object through custom Canvas drawing
 *
 */
class LifetimeProgressBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * A single paint is shared by every segment.
     */
    private val paint = Paint()
    private var firstTimestamp: Long = 0
    private var lastTimestamp: Long = 0

    /**
     * Each PointF stores a segment: x is the start pixel and y is the end pixel, not a coordinate
     * pair.
     */
    private var positions: MutableList<PointF> = mutableListOf()

    init {
        post {
            paint.apply {
                isAntiAlias = true

                // The stroke is as thick as the view, so each line fills the full height, and the
                // round caps extend half that thickness past each end.
                strokeWidth = height.toFloat()
                style = Paint.Style.FILL_AND_STROKE

                // Create the shader (from colors, etc.)
                shader = LinearGradient(
                    0f, 0f, width.toFloat(), height.toFloat(),
                    ContextCompat.getColor(context, R.color.briteren_blue),
                    ContextCompat.getColor(context, R.color.briteren_blue_tint),
                    Shader.TileMode.MIRROR,
                )

                strokeCap = Paint.Cap.ROUND
                strokeJoin = Paint.Join.ROUND

                // A corner radius of half the height rounds any joins in the stroked path.
                pathEffect = CornerPathEffect(height.toFloat() / 2f)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        positions.forEach {
            drawLifeLine(canvas, it.x, it.y)
        }
    }

    fun drawLifeLine(canvas: Canvas?, startX: Float, endX: Float) {
        // height / 2 is integer division, so the line is centred at a whole-pixel y.
        canvas?.drawLine(startX, 0f + height / 2, endX, 0f + height / 2, paint)
    }

    fun setupLifetime(items: List<CoordinateGraph>?, visibility: List<Pair<Long, Long>>?) {
        // Cleared at once but refilled only in the post, so a draw in between shows no segments.
        positions.clear()

        post {
            // If items or visibility is null, or visibility is empty, the post leaves positions
            // empty and requests no redraw. A non-null items must not be empty, or first() throws.
            if (items != null && visibility != null && visibility.isNotEmpty()) {
                // lastTimestamp takes the first item's timestamp and firstTimestamp the last
                // item's; timestampToPx measures offsets from lastTimestamp.
                lastTimestamp = items.first().timestamp
                firstTimestamp = items.last().timestamp

                findSegment(visibility)

                invalidate()
            }
        }
    }

    /**
     * Appends without clearing, so calling it on its own adds to the existing segments.
     */
    fun findSegment(visibility: List<Pair<Long, Long>>?) {
        visibility?.forEach {
            val startSegment = timestampToPx(it.first)
            val endSegment = timestampToPx(it.second)
            positions.add(PointF(startSegment, endSegment))
        }
    }

    fun timestampToPx(timestamp: Long): Float {
        val width = if (width > 0) width else 1
        // Uses integer division into timestamp units per pixel. For example, a span of 10000
        // across 500 px gives a scale of 20, so a timestamp 3000 past the origin maps to 150 px.
        val scale = (firstTimestamp - lastTimestamp) / width

        return (timestamp - lastTimestamp).toFloat() / scale
    }
}
