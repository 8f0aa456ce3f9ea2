package com.briteren.barnard.ui.images

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.Rotate
import com.google.android.material.imageview.ShapeableImageView

/**
 * A shaped image view whose picture Glide loads, for the user's saved captures (profile, folders, carrousel).
 * The capture's own size, when given, is the size it is decoded at, so a zoomed capture keeps its detail.
 */
open class ShapeableImageGlide @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShapeableImageView(context, attrs, defStyleAttr) {

    private var rotateBy = -1F
    private var captureWidth = 0
    private var captureHeight = 0

    /** Degrees the picture is turned by at the next load; a negative value leaves it as it is. */
    fun setRotateBy(degrees: Float) {
        rotateBy = degrees
    }

    fun setCaptureWidth(width: Int) {
        captureWidth = width
    }

    fun setCaptureHeight(height: Int) {
        captureHeight = height
    }

    /** How an instrument's image is shown: [miniature] as a thumbnail cropped to the view. */
    enum class Mode { miniature }

    /** Loads an image that the instrument serves at url. */
    fun loadObservation(url: String, mode: Mode) {
        var request = Glide.with(this).load(url)
        if (mode == Mode.miniature) request = request.centerCrop()
        request.into(this)
    }

    /** Loads the file or content at uri; a null uri clears the picture. */
    fun setFromUri(uri: Uri?) {
        var request = Glide.with(this).load(uri)
        if (captureWidth > 0 && captureHeight > 0) request = request.override(captureWidth, captureHeight)
        if (rotateBy >= 0) request = request.transform(Rotate(rotateBy.toInt()))
        request.into(this)
    }
}
