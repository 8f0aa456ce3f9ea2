/*
 * Draws a small cross at the centre of the view as an aiming mark for the mosaic field. setup,
 * deferred with post, configures a MosaicMeasureHelper from the view width and camera info,
 * computes the centred pixel box, rebuilds the cross path and fades the view in. onDraw strokes
 * only the cross. Unlike the classic outline, it is shown for every observation type and sends
 * nothing to the listener.
 */
package com.briteren.barnard.ui.mosaic.scope

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner

import com.briteren.barnard.R
import com.briteren.barnard.screens.mosaic.MosaicAdvancedAbsViewModel
import com.briteren.barnard.screens.standAlone.mosaic.field.MosaicFieldViewModel
import com.briteren.barnard.ui.mosaic.MosaicMeasureHelper
import com.briteren.barnard.utils.views.animateVisible
import com.briteren.domain.astro.EquatorialCoordinates

class VisorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val linePaint: Paint
    private val crossToDraw = Path()

    // Measure helper
    private val measureHelper = MosaicMeasureHelper()

    // Drawing measure values
    private var leftPx: Float = 0F
    private var topPx: Float = 0F
    private var rightPx: Float = 0F
    private var bottomPx: Float = 0F

    // View Model //
    private val viewModel: MosaicFieldViewModel by lazy {
        ViewModelProvider(findViewTreeViewModelStoreOwner()!!).get(MosaicFieldViewModel::class.java)
    }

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
        post {
            // Reset lines path
            crossToDraw.reset()

            // Scope set up //
            measureHelper.setupScope(width, params.cameraInfo)
            measureHelper.origin = EquatorialCoordinates(params.objectRightAscension, params.objectDeclination)
            initScope()
            createCross()
            requestLayout() // calls onDraw
            animateVisible() // show view
        }
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(crossToDraw, linePaint)
    }

    /**
     * Fills the box fields with half of each minimum field angle either side of the centre;
     * centerX and centerY use integer division.
     */
    fun initScope() {
        val centerX = width / 2
        val centerY = height / 2

        val tempHalfFieldOfViewHorizontal = (measureHelper.minWidthDeg / 2.0)
        val tempHalfFieldOfViewVertical = (measureHelper.minHeightDeg / 2.0)

        leftPx = centerX - measureHelper.degreesToPixel(tempHalfFieldOfViewVertical)
        topPx = centerY - measureHelper.degreesToPixel(tempHalfFieldOfViewHorizontal)
        rightPx = centerX + measureHelper.degreesToPixel(tempHalfFieldOfViewVertical)
        bottomPx = centerY + measureHelper.degreesToPixel(tempHalfFieldOfViewHorizontal)
    }

    fun createCross() {
        val centerX = width / 2f
        val centerY = height / 2f

        // Each arm reaches 10 px from the centre, so the cross spans 20 px in both directions,
        // whatever the field size.
        val halfLength = 10f

        // moveTo starts a separate horizontal stroke, and the second moveTo keeps the vertical
        // stroke from joining it.
        crossToDraw.moveTo(centerX - halfLength, centerY)
        crossToDraw.lineTo(centerX + halfLength, centerY)

        crossToDraw.moveTo(centerX, centerY - halfLength)
        crossToDraw.lineTo(centerX, centerY + halfLength)
    }

    companion object
}
