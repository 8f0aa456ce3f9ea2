/*
 * Turns touches on a graph view into drag callbacks carrying the finger's x position. On down it
 * records the first pointer's id and reports the start of a drag. On move it follows that same
 * pointer and reports its new x. While the finger is down, the parent is told not to intercept, so
 * a scrolling container cannot take over the gesture.
 */
package com.briteren.barnard.ui.graph.curve

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

class CurveGraphTouchHelper(private val listener: DraggablePointListener)
    : View.OnTouchListener {

    private var pointerViewId = 0

    private var downX = 0f

    interface DraggablePointListener {
        fun onDragStart(pointedX: Float)
        fun onDragProgress(pointedX: Float)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                v.parent.requestDisallowInterceptTouchEvent(true)
                pointerViewId = event.getPointerId(0)
                try {
                    downX = event.getX(pointerViewId)
                    listener.onDragStart(downX)
                    return true
                } catch (e: Exception) {
                    return false
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Gives touch handling back to the parent once the finger lifts or the
                // touch is cancelled.
                v.parent.requestDisallowInterceptTouchEvent(false)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = event.findPointerIndex(pointerViewId)
                // If the tracked pointer is not in this event, the move is not consumed and falls
                // through to return false.
                if (pointerIndex >= 0) {
                    val moveX = event.getX(pointerIndex)
                    listener.onDragProgress(moveX)
                    return true
                }
            }
            else -> {
                return false
            }
        }
        return false
    }
}
