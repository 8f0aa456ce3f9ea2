/*
 * Turns single-finger drags and two-finger rotations on a view into immediate moves and rotations,
 * while tracking where the view's centre lies on screen. Down events choose a mode, and each MOVE
 * either drags or rotates according to it. Once a finger lifts or a touch lands outside,
 * shouldSkip ignores all moves until the final ACTION_UP. init must seed the centre from the
 * view's position and half-size before gestures are tracked. The owning view reads the centre
 * fields and may also overwrite them.
 */
package com.briteren.barnard.ui.mosaic.field

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.briteren.utils.geometry.FastMath
import timber.log.Timber
import kotlin.math.atan2
import kotlin.math.sqrt

class MosaicFieldTouchHelper : View.OnTouchListener {

    var NONE = 0
    private val DRAG = 1
    private val ROTATE = 2
    private var mode = NONE

    /**
     * initialX/initialY are set only while startRotation is still 0, whereas the centre fields
     * below are reset on every init.
     */
    var initialX = 0f
        private set
    var initialY = 0f
        private set
    var initialXCenterCoordinate = 0f
        private set
    var initialYCenterCoordinate = 0f
        private set
    var xCenterCoordinate = 0f
    var yCenterCoordinate = 0f

    private var xEventCoordinate = 0f
    private var yEventCoordinate = 0f
    private var xMoved = 0f
    private var yMoved = 0f
    private var newRot = 0f
    private var startRotation = 0f
    /**
     * Spacing between the first two pointers; a rotation starts only when it exceeds 10px.
     */
    private var oldDist = 1f

    var rotationListener: ((rotation: Float) -> Unit)? = null

    private var originRotation: Float = 0f
    private var shouldSkip = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {

        // Masking removes the pointer-index bits, so POINTER_DOWN and POINTER_UP match for any
        // finger.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                if(!shouldSkip){
                    // Keeps the finger's offset from the view's position, so the view holds the
                    // same grab point while dragged.
                    xEventCoordinate = event.rawX - view.x
                    yEventCoordinate = event.rawY - view.y
                    mode = DRAG
                }
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                oldDist = spacing(event)
                // Fingers 10px apart or less leave the mode as it was, but startRotation is still
                // updated below.
                if (oldDist > 10f) {
                    originRotation = view.rotation
                    mode = ROTATE
                }
                startRotation = rotation(event)
            }

            // Moves are ignored until the gesture ends with ACTION_UP
            MotionEvent.ACTION_POINTER_UP -> {
                shouldSkip = true
                mode = DRAG
            }
            MotionEvent.ACTION_OUTSIDE -> {
                shouldSkip = true
                mode = NONE
            }
            MotionEvent.ACTION_UP -> {
                shouldSkip = false
                mode = NONE
            }
            MotionEvent.ACTION_MOVE -> {
                if(!shouldSkip){
                    if (mode == ROTATE) {
                        newRot = rotation(event)
                        rotationListener?.invoke(newRot - startRotation)

                        // Rotates the centre's offset from the initial centre by the angle delta,
                        // using the standard 2D rotation formula.
                        val xCoord = initialXCenterCoordinate + FastMath.cos(newRot - startRotation) * (xCenterCoordinate - initialXCenterCoordinate) - FastMath.sin(newRot - startRotation) * (yCenterCoordinate - initialYCenterCoordinate)
                        val yCoord = initialYCenterCoordinate + FastMath.sin(newRot - startRotation) * (xCenterCoordinate - initialXCenterCoordinate) + FastMath.cos(newRot - startRotation) * (yCenterCoordinate - initialYCenterCoordinate)

                        xCenterCoordinate = xCoord
                        yCenterCoordinate = yCoord
                        Timber.d("After rotation: $xCoord, $yCoord")

                        view.animate().rotation(view.rotation + newRot - startRotation).setDuration(0).start()
                    } else {
                        // The new view position is the raw finger position minus the grab offset.
                        // With the view at x=100, a grab offset of 40 and rawX 190, xMoved is 150
                        // and the centre moves by 50.
                        xMoved = event.rawX - xEventCoordinate
                        yMoved = event.rawY - yEventCoordinate
                        xCenterCoordinate += (xMoved - view.x)
                        yCenterCoordinate += (yMoved - view.y)

                        Timber.d("After translation: $xCenterCoordinate, $yCenterCoordinate")
                        view.animate().x(xMoved).y(yMoved).setDuration(0).start()
                    }
                }
            }
        }
        // Consumes every event, including unhandled actions.
        return true
    }

    private fun rotation(event: MotionEvent): Float {
        val deltaX = (event.getX(0) - event.getX(1)).toDouble()
        val deltaY = (event.getY(0) - event.getY(1)).toDouble()
        // Angle of the line from pointer 1 to pointer 0, between -180 and 180 degrees after
        // conversion; it needs two pointers.
        val radians = atan2(deltaY, deltaX)
        return Math.toDegrees(radians.toFloat().toDouble()).toFloat()
    }

    private fun spacing(event: MotionEvent): Float {
        val x = event.getX(0) - event.getX(1)
        val y = event.getY(0) - event.getY(1)
        // Euclidean distance between the first two pointers; offsets of 30 and 40 give 50.
        return sqrt((x * x + y * y).toDouble()).toFloat()
    }

    fun init(xmin: Float, ymin: Float, middle: Int) {
        if (startRotation == 0f) {
            initialX = xmin + middle
            initialY = ymin + middle
        }
        // With xmin=0, ymin=0 and middle=500, the initial and current centres both become (500,
        // 500).
        initialXCenterCoordinate = xmin + middle
        initialYCenterCoordinate = ymin + middle
        xCenterCoordinate = initialXCenterCoordinate
        yCenterCoordinate = initialYCenterCoordinate

    }
}
