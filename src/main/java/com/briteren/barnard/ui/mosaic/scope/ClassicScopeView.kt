/*
 * Draws the camera field outline for a mosaic observation, centred in the view: a rectangle for
 * the Stellina camera, otherwise a circle. setup defers its work with post, configures a
 * MosaicMeasureHelper from the view width and camera info, and computes a pixel box in initScope.
 * It then builds the one path that onDraw strokes. In Classic mode it also reports the box size in
 * degrees to the listener and makes the view visible; in other modes it builds the path and leaves
 * visibility unchanged.
 */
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
import com.briteren.barnard.ui.mosaic.MosaicMeasureHelper
import com.briteren.barnard.utils.views.animateVisible
import com.briteren.domain.astro.EquatorialCoordinates
import com.briteren.instruments.sdk.models.status.StellinaCameraInfo

import kotlin.math.abs
import kotlin.math.min

class ClassicScopeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val linePaint: Paint
    /**
     * Rebuilt on each setup call; onDraw strokes only this path.
     */
    private val linesToDraw = Path()
    private val crossToDraw = Path()

    // Measure helper
    private val measureHelper = MosaicMeasureHelper()

    // Drawing measure values
    private var leftPx: Float = 0F
    private var topPx: Float = 0F
    private var rightPx: Float = 0F
    private var bottomPx: Float = 0F

    var observationType: ObservationType = ObservationType.Classic // default type
    var listener: MosaicScopeView.MosaicScopeListener? = null

    init {
        // Set up paint to draw canvas lines and text
        linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.briteren_blue)
            strokeWidth = 1F
            style = Paint.Style.STROKE
        }
    }

    fun setup(params: MosaicAdvancedAbsViewModel.AdvancedObservationParams) {
        // post runs the block later on the UI thread, so width and height are read then, not when
        // setup is called.
        post {
            // Reset lines path
            linesToDraw.reset()

            // Scope set up //
            measureHelper.setupScope(width, params.cameraInfo)
            measureHelper.origin = EquatorialCoordinates(params.objectRightAscension, params.objectDeclination)
            initScope()

            // The frame uses the box edges that initScope has just set, so initScope must run
            // before this branch.
            if (params.cameraInfo == StellinaCameraInfo.stellina()) createStellinaFrame()
            else {
                // Takes the smaller camera angle, so 1.6 and 0.9 degrees give 0.9 and the circle's
                // diameter is 0.9 degrees in pixels. cameraInfo must be set by setupScope, or the
                // !! throws.
                val minDeg = min(measureHelper.cameraInfo!!.widthDeg, measureHelper.cameraInfo!!.heightDeg)
                val radius: Float = measureHelper.degreesToPixel(minDeg) / 2F
                createVesperaCircle(radius)
            }

            if (observationType == ObservationType.Classic) {
                requestLayout() // calls onDraw
                animateVisible() // show view
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(linesToDraw, linePaint)
    }

    fun initScope() {
        // Integer division: a width of 1081 gives a centre of 540.
        val centerX = width / 2
        val centerY = height / 2

        val tempHalfFieldOfViewHorizontal = (measureHelper.minWidthDeg / 2.0)
        val tempHalfFieldOfViewVertical = (measureHelper.minHeightDeg / 2.0)

        // Each edge sits half of a minimum field angle, converted to pixels, either side of the
        // centre.
        leftPx = centerX - measureHelper.degreesToPixel(tempHalfFieldOfViewVertical)
        topPx = centerY - measureHelper.degreesToPixel(tempHalfFieldOfViewHorizontal)
        rightPx = centerX + measureHelper.degreesToPixel(tempHalfFieldOfViewVertical)
        bottomPx = centerY + measureHelper.degreesToPixel(tempHalfFieldOfViewHorizontal)

        if (observationType == ObservationType.Classic) {
            // Sends the box height and then its width back as degrees, converted from the pixel
            // edges just computed.
            listener?.onScopeChange(
                measureHelper.pixelToDegrees(abs(topPx - bottomPx)),
                measureHelper.pixelToDegrees(abs(leftPx - rightPx))
            )
        }
    }

    fun createVesperaCircle(radius: Float) {
        val centerX = width / 2f
        val centerY = height / 2f
        linesToDraw.addCircle(
            centerX, centerY, radius, Path.Direction.CW
        )
    }

    fun createStellinaFrame() {
        // Traces the box clockwise from the top-left corner and back to it, closing the outline
        // without calling close.
        linesToDraw.moveTo(leftPx, topPx)
        linesToDraw.lineTo(rightPx, topPx)
        linesToDraw.lineTo(rightPx, bottomPx)
        linesToDraw.lineTo(leftPx, bottomPx)
        linesToDraw.lineTo(leftPx, topPx)
    }

    companion object
}
