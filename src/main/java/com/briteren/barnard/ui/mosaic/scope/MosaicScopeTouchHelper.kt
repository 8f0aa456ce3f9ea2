/*
 * Lets a view drag one of its grabbable fields. On touch down it asks the listener which field
 * index lies under the finger. It then forwards each move with that index until the finger lifts.
 */
package com.briteren.barnard.ui.mosaic.scope

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

class MosaicScopeTouchHelper(
    private val listener: OnDragListener
) : View.OnTouchListener {
    interface OnDragListener {
        fun onDrag(index: Int, x: Float, y: Float)
        fun isOnClickableField(x: Float, y: Float): Int?
    }

    private var cornerIndexClicked: Int? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                // Null or -1 means nothing was grabbed; the false return then leaves the gesture
                // to the view's own touch handling.
                cornerIndexClicked = listener.isOnClickableField(event.x, event.y)
                return cornerIsGrabbed()
            }

            MotionEvent.ACTION_MOVE -> {
                cornerIndexClicked?.let {
                    if (it != -1) {
                        listener.onDrag(it, event.x, event.y)
                        return true
                    }
                }
            }

            // Clearing the index here makes the return below false for the lift event.
            MotionEvent.ACTION_UP -> cornerIndexClicked = null
        }

        return cornerIsGrabbed()
    }

    // Helper
    fun cornerIsGrabbed(): Boolean = cornerIndexClicked != null && cornerIndexClicked != -1
}
