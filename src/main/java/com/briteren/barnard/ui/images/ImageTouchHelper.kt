package com.briteren.barnard.ui.images

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

/**
 * Pinch zoom on the touched view, between its own size and [MAX_SCALE] times it; the listener hears each new scale
 * (1 when the view is back to its own size).
 */
class ImageTouchHelper(private val listener: ImageTouchListener) : View.OnTouchListener {

    interface ImageTouchListener {
        fun onScale(scale: Float)
    }

    private var detector: ScaleGestureDetector? = null
    private var scale = 1F

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val scaleDetector = detector ?: ScaleGestureDetector(view.context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                scale = (scale * detector.scaleFactor).coerceIn(1F, MAX_SCALE)
                view.scaleX = scale
                view.scaleY = scale
                listener.onScale(scale)
                return true
            }
        }).also { detector = it }
        scaleDetector.onTouchEvent(event)
        return true
    }

    companion object {
        const val MAX_SCALE = 5F
    }
}
