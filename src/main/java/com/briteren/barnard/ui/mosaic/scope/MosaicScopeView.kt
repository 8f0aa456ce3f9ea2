package com.briteren.barnard.ui.mosaic.scope

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.briteren.barnard.R
import com.briteren.barnard.screens.mosaic.MosaicAdvancedAbsViewModel
import com.briteren.barnard.screens.standAlone.mosaic.field.models.ObservationType
import com.briteren.barnard.ui.graph.advancedobservation.TargetFraming
import com.briteren.barnard.ui.mosaic.MosaicMeasureHelper
import com.briteren.barnard.utils.views.animateVisible
import com.briteren.domain.astro.EquatorialCoordinates

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * The mosaic frame over the field, drawn like [ClassicScopeView]'s frame (the camera's width runs
 * vertically, its height horizontally) and sized by dragging one of its corners: the frame stays
 * centred, at least one camera field on each side, at most the instrument's widest field, and its
 * area at most [MosaicMeasureHelper.getMaxAreaScopeInPx].
 */
class MosaicScopeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), MosaicScopeTouchHelper.OnDragListener {

    interface MosaicScopeListener {
        fun onScopeChange(rightAscension: Double, declination: Double)
    }

    private val linePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.briteren_blue)
        strokeWidth = 1F
        style = Paint.Style.STROKE
    }
    private val cornerPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.briteren_blue)
        style = Paint.Style.FILL
    }
    private val linesToDraw = Path()

    private val measureHelper = MosaicMeasureHelper()
    private val cornerRadius = 8F * resources.displayMetrics.density
    private val touchRadius = 24F * resources.displayMetrics.density

    // Half sizes of the frame, in px, around the view's centre
    private var halfHorizontalPx = 0F
    private var halfVerticalPx = 0F

    var observationType: ObservationType = ObservationType.Mosaic
    var listener: MosaicScopeListener? = null

    /** The mosaic's size in degrees along the camera's width (the frame's vertical side). */
    val widthInDegrees: Float get() = measureHelper.pixelToDegrees(2 * halfVerticalPx).toFloat()

    /** The mosaic's size in degrees along the camera's height (the frame's horizontal side). */
    val heightInDegrees: Float get() = measureHelper.pixelToDegrees(2 * halfHorizontalPx).toFloat()

    init {
        setOnTouchListener(MosaicScopeTouchHelper(this))
    }

    /**
     * Starts from the saved mosaic's size when [framing] is one, else from one camera field.
     */
    fun setup(params: MosaicAdvancedAbsViewModel.AdvancedObservationParams, framing: TargetFraming? = null) {
        post {
            measureHelper.setupScope(width, params.cameraInfo)
            measureHelper.origin = EquatorialCoordinates(params.objectRightAscension, params.objectDeclination)
            if (framing is TargetFraming.Mosaic) {
                resize(measureHelper.degreesToPixel(framing.mosaicHeight) / 2F, measureHelper.degreesToPixel(framing.mosaicWidth) / 2F)
            } else {
                resize(measureHelper.degreesToPixel(measureHelper.minHeightDeg) / 2F, measureHelper.degreesToPixel(measureHelper.minWidthDeg) / 2F)
            }
            if (observationType == ObservationType.Mosaic) update()
        }
    }

    /** Redraws the frame and reports its size, as when the mosaic type is chosen. */
    fun update() {
        createFrame()
        listener?.onScopeChange(widthInDegrees.toDouble(), heightInDegrees.toDouble())
        invalidate()
        animateVisible()
    }

    /**
     * Sets the half sizes within the limits: each side between one field and the widest field.
     * A size whose area passes the largest mosaic leaves the frame as it was.
     */
    fun resize(halfHorizontal: Float, halfVertical: Float) {
        val minHorizontal = measureHelper.degreesToPixel(measureHelper.minHeightDeg) / 2F
        val maxHorizontal = measureHelper.degreesToPixel(measureHelper.maxHeightDeg) / 2F
        val minVertical = measureHelper.degreesToPixel(measureHelper.minWidthDeg) / 2F
        val maxVertical = measureHelper.degreesToPixel(measureHelper.maxWidthDeg) / 2F
        val horizontal = min(max(halfHorizontal, minHorizontal), maxHorizontal)
        val vertical = min(max(halfVertical, minVertical), maxVertical)
        if (4 * horizontal * vertical <= measureHelper.getMaxAreaScopeInPx() * AREA_TOLERANCE) {
            halfHorizontalPx = horizontal
            halfVerticalPx = vertical
        }
    }

    override fun onDrag(index: Int, x: Float, y: Float) {
        resize(abs(x - width / 2F), abs(y - height / 2F))
        update()
    }

    /** The index of the corner under (x, y), clockwise from the top left, or -1. */
    override fun isOnClickableField(x: Float, y: Float): Int? {
        if (observationType != ObservationType.Mosaic) return -1
        return corners().indexOfFirst { (cx, cy) -> abs(cx - x) <= touchRadius && abs(cy - y) <= touchRadius }
    }

    private fun corners(): List<Pair<Float, Float>> {
        val centerX = width / 2F
        val centerY = height / 2F
        return listOf(
            centerX - halfHorizontalPx to centerY - halfVerticalPx,
            centerX + halfHorizontalPx to centerY - halfVerticalPx,
            centerX + halfHorizontalPx to centerY + halfVerticalPx,
            centerX - halfHorizontalPx to centerY + halfVerticalPx
        )
    }

    private fun createFrame() {
        linesToDraw.reset()
        val corners = corners()
        linesToDraw.moveTo(corners[0].first, corners[0].second)
        corners.drop(1).forEach { linesToDraw.lineTo(it.first, it.second) }
        linesToDraw.close()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(linesToDraw, linePaint)
        corners().forEach { (x, y) -> canvas.drawCircle(x, y, cornerRadius, cornerPaint) }
    }

    companion object {
        // Float rounding of the px conversions must not refuse a frame exactly at the limit
        private const val AREA_TOLERANCE = 1.0001F
    }
}
