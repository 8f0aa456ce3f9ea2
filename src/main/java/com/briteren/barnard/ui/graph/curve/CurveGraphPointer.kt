/*
 * A floating label that shows the clock time at a touched point on a curve graph and sits just
 * above that point. setupView must be called first with the time range the graph spans.
 * setPosition then turns the point's x back into a timestamp within that range, using the parent
 * width. The work runs in post, so the label's own width and height are measured before it is
 * placed.
 */
package com.briteren.barnard.ui.graph.curve

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.briteren.barnard.databinding.UiCurveGraphPointerBinding
import com.briteren.barnard.ui.graph.pxToTimestamp

import java.util.Calendar

class CurveGraphPointer: ConstraintLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private val calendar = Calendar.getInstance()
    private var startObjectTimestamp = 0L
    private var endObjectTimestamp = 0L

    private val binding = UiCurveGraphPointerBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Lifts the pointer above sibling views so the curve never draws over it.
        translationZ = 25f
    }

    fun setupView(startTime: Long, endTime: Long) {
        startObjectTimestamp = startTime
        endObjectTimestamp = endTime
    }

    fun setPosition(parentWidth: Int, point: PointF) {
        post {
            val x = point.x
            // Calendar.getInstance uses the device's default time zone, so HOUR_OF_DAY is shown in
            // local time.
            calendar.timeInMillis = x.pxToTimestamp(
                parentWidth, startObjectTimestamp, endObjectTimestamp
            )

            binding.curveGraphPointerTime.text = String.format(
                "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)
            )

            // Center the pointer horizontally on the point, clamped to the left edge
            this.setX(x.minus(width / 2).takeIf { it > 0 } ?: 0f)

            // Place the pointer above the point, clamped to the top edge
            this.setY(point.y.minus(this.height).takeIf { it > 0 } ?: 0f)
        }
    }

    companion object

}
