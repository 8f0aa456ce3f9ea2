/*
 * Shows a square mosaic field, built from a content layer and a HUD, that the user can drag and
 * rotate, and turns the field's position back into sky coordinates. Touch events go to
 * MosaicFieldTouchHelper, which tracks the field centre in screen pixels. setup must run first: it
 * seeds the measure helper with the target coordinates and the view size, then applies the
 * starting orientation and offset. onMeasure forces the square size and re-seeds the touch
 * helper's centre. getEquatorialPosition sends the centre's offset from its reference point
 * through the measure helper.
 */
package com.briteren.barnard.ui.mosaic.field

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.children
import com.briteren.barnard.databinding.UiMosaicFieldBinding
import com.briteren.barnard.screens.mosaic.MosaicAdvancedAbsViewModel
import com.briteren.barnard.screens.standAlone.mosaic.field.models.MosaicObjectToDraw
import com.briteren.barnard.ui.mosaic.MosaicMeasureHelper
import com.briteren.barnard.utils.views.animateVisible
import com.briteren.core.LogType
import com.briteren.domain.astro.EquatorialCoordinates
import com.briteren.utils.geometry.Vector2f
import timber.log.Timber

class MosaicFieldContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = UiMosaicFieldBinding.inflate(LayoutInflater.from(context), this)
    private val measureHelper = MosaicMeasureHelper()
    /**
     * Forwards each rotation-gesture delta, in degrees, to the HUD so its overlay follows
     * two-finger rotation.
     */
    private val gestureDetector = MosaicFieldTouchHelper().apply {
        rotationListener = {
            binding.mosaicFieldHud.setupRotation(it)
        }
    }

    var onTextClicked: ((objectToDraw: MosaicObjectToDraw) -> Unit)? = null

    init {
        // Selecting a label in the HUD first marks the same object name as selected in the content
        // layer, then notifies the outside callback.
        binding.mosaicFieldHud.onTextClicked = {
            binding.mosaicFieldContent.selectedObjectName = it.objectName
            onTextClicked?.invoke(it)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Always returns true, so the view keeps receiving the MOVE and UP events of a gesture it
        // started.
        gestureDetector.onTouch(this, event)
        return true
    }

    fun setup(params: MosaicAdvancedAbsViewModel.AdvancedObservationParams) {
        // Deferred to the view's message queue so that width and height are read after the view
        // has been laid out rather than while it is still unmeasured.
        post {
            // Actual coordinates take precedence over the object's coordinates when present; move
            // below uses the same pair.
            measureHelper.init(
                (params.actualRightAscension ?: params.objectRightAscension),
                (params.actualDeclination ?: params.objectDeclination)
            )

            measureHelper.setup(width, height, params.cameraInfo)
            // Runs onMeasure again now that measureHelper.size is set, so the view takes its
            // square size.
            requestLayout()

            binding.mosaicFieldContent.setup(measureHelper, params.objectToDraw)
            binding.mosaicFieldHud.setup(measureHelper, params.objectToDraw)
            animateVisible()

            rotate(params.orientation.toFloat())
            move((params.actualRightAscension ?: params.objectRightAscension),(params.actualDeclination ?: params.objectDeclination))
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val initialSizeWidth: Int
        val initialSizeHeight: Int

        // These hold full MeasureSpecs (mode plus size), not plain pixel sizes.
        var sizeX = widthMeasureSpec
        var sizeY = heightMeasureSpec

        // Once the helper knows the field size, the view is forced to a square of that size
        if(measureHelper.size != 0){
            sizeX = View.MeasureSpec.makeMeasureSpec(measureHelper.size, View.MeasureSpec.EXACTLY)
            sizeY = View.MeasureSpec.makeMeasureSpec(measureHelper.size, View.MeasureSpec.EXACTLY)
        }

        super.onMeasure(sizeX, sizeY)
        setMeasuredDimension(View.MeasureSpec.getSize(sizeX), View.MeasureSpec.getSize(sizeY))

        // Children are measured with the same specs, so once the size is EXACTLY known each child
        // gets the full field size.
        initialSizeWidth = sizeX
        initialSizeHeight = sizeY

        children.forEach { child ->
            measureChild(child, initialSizeWidth, initialSizeHeight)
        }

        // Every measure pass re-seeds the touch helper's centre to the view's position plus half
        // the field size, replacing any centre it held before.
        gestureDetector.init(x, y, measureHelper.size/2)
    }

    fun getEquatorialPosition(): EquatorialCoordinates?{

        val middle = measureHelper.size/2
        Timber.d(LogType.OBSERVATIONS.log("Middle is: ${middle}px"))
        Timber.d(LogType.OBSERVATIONS.log("View size is: ${measureHelper.size}px"))
        Timber.d(LogType.OBSERVATIONS.log("View position is: ${x}px - ${y}px"))
        // origin!! throws if this is called before setup has initialised the measure helper.
        Timber.d(LogType.OBSERVATIONS.log("Object is at: RA ${measureHelper.origin!!.ra}deg / DE ${measureHelper.origin!!.de}deg"))
        Timber.d(LogType.OBSERVATIONS.log("View initial: x=${gestureDetector.initialXCenterCoordinate}px - ${gestureDetector.initialYCenterCoordinate}px"))
        Timber.d(LogType.OBSERVATIONS.log("View Center: x=${gestureDetector.xCenterCoordinate}, y=${gestureDetector.yCenterCoordinate}"))
        Timber.d(LogType.OBSERVATIONS.log("View Center translation: x=${gestureDetector.xCenterCoordinate - gestureDetector.initialX}, y=${gestureDetector.yCenterCoordinate - gestureDetector.initialY}"))
        val xMoved = (gestureDetector.xCenterCoordinate - gestureDetector.initialX)
        // Screen y grows downward, so the y offset is negated to make upward movement positive.
        val yMoved = -(gestureDetector.yCenterCoordinate - gestureDetector.initialY)
        Timber.d("Move from middle: ${-xMoved}px - ${yMoved}px")
        // Axes are swapped, as in move: a centre moved 30px right and 20px down gives xMoved=30,
        // yMoved=-20 and the vector (-20, 30).
        return measureHelper.getPositionDebug(Vector2f(yMoved, xMoved), getRotationInDegrees().toFloat())
    }

    fun resetObjectFocus(){
        binding.mosaicFieldHud.resetObjectFocus()
        binding.mosaicFieldContent.resetObjectFocus()
    }

    fun getRotationInDegrees(): Double {
        // Combines the origin's z angle (0 when there is no geometry) with the view rotation,
        // which rotate stores with its sign inverted; z=10 and rotation=-30 give 40.
        val z = measureHelper.astroGeometry?.origin?.z ?: 0F
        return  (z - rotation).toDouble()
    }

    fun rotate(degrees: Float){
        // Rotations add up; the view turns by -degrees, and the HUD is told the same -degrees.
        rotation -= degrees
        binding.mosaicFieldHud.setupRotation(-degrees)
        requestLayout()
    }

    fun move(rightAscension: Double, declination: Double){
        // Does nothing when fromOrigin returns null. With size 1000 the middle is 500, and a point
        // at (400, 520) gives xMoved=100 and yMoved=-20, so the view shifts -20 in X and 100 in Y
        // at once.
        measureHelper.fromOrigin(EquatorialCoordinates(rightAscension, declination))?.let {
            val middle = measureHelper.size/2
            val xMoved = (middle.toFloat() - it.x)
            val yMoved = (middle.toFloat() - it.y)
            Timber.d("Move from middle: $xMoved px - $yMoved px")
            gestureDetector.xCenterCoordinate = gestureDetector.initialXCenterCoordinate + xMoved
            gestureDetector.yCenterCoordinate = gestureDetector.initialYCenterCoordinate + yMoved
            // The field axes are swapped relative to the screen translation axes
            animate().translationXBy(yMoved).translationYBy(xMoved).setDuration(0).start()
        }
    }
}
