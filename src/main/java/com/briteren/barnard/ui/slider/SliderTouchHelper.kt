/*
 * Turns one view's touch stream into start, progress and end callbacks that follow the first
 * pointer of the gesture. The pointer id is captured on ACTION_DOWN and looked up again on each
 * ACTION_MOVE.
 */
package com.briteren.barnard.ui.slider

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

class SliderTouchHelper(private val listener: DraggablePointListener) : View.OnTouchListener {
    private var downY: Float = 0F
    private var pointerViewId: Int = 0

    interface DraggablePointListener {
        fun onDragStart()
        fun onDragEnd()
        fun onDragProgress(pointedY: Float)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stops parents such as scroll containers from taking over the gesture until it
                // ends.
                v.parent.requestDisallowInterceptTouchEvent(true)

                pointerViewId = event.getPointerId(0)

                try {
                    downY = event.getY(pointerViewId)
                    listener.onDragStart()

                    true
                } catch (e: Exception) {
                    // Returning false on the down event means the view gets no further events for
                    // this gesture.
                    false
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = event.findPointerIndex(pointerViewId)

                // findPointerIndex returns -1 when the tracked pointer is not in this event.
                if (pointerIndex >= 0) {
                    val pointedY = event.getY(pointerIndex)
                    listener.onDragProgress(pointedY)

                    true
                } else {
                    false
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A cancel is handled like a lift, so the point still snaps to its step and
                // parents may intercept again.
                v.parent.requestDisallowInterceptTouchEvent(false)
                listener.onDragEnd()

                true
            }
            else -> {
                false
            }
        }
    }
}
