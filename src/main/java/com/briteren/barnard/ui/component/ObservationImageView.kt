package com.briteren.barnard.ui.component

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * The observation's image as the instrument serves it: each [loadObservation] fetches the image at that address
 * and shows it in place of the last one, which stays until the new one has come. [getPublicImageUrl] is the address
 * of the image on screen (null until one has come), the one that the save actions use. A mosaic's or a capture's
 * size keeps the view at the image's proportions; [setRotateBy] turns it (a negative angle leaves it upright).
 */
class ObservationImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private val imageLoading = MutableLiveData(false)
    private var publicImageUrl: String? = null
    private var mosaicWidth: Float? = null
    private var mosaicHeight: Float? = null
    private var captureWidth: Int? = null
    private var captureHeight: Int? = null

    init {
        scaleType = ScaleType.FIT_CENTER
        adjustViewBounds = true
    }

    fun isImageLoading(): LiveData<Boolean> = imageLoading

    fun getPublicImageUrl(): String? = publicImageUrl

    fun loadObservation(url: String) {
        imageLoading.value = true
        Glide.with(this).load(url).placeholder(drawable).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                imageLoading.postValue(false)
                return false
            }

            override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                publicImageUrl = url
                imageLoading.postValue(false)
                return false
            }
        }).into(this)
    }

    fun setRotateBy(degrees: Float) {
        rotation = if (degrees < 0) 0f else degrees
    }

    fun setMosaicWidth(width: Float?) { mosaicWidth = width; requestLayout() }
    fun setMosaicHeight(height: Float?) { mosaicHeight = height; requestLayout() }
    fun setCaptureWidth(width: Int?) { captureWidth = width; requestLayout() }
    fun setCaptureHeight(height: Int?) { captureHeight = height; requestLayout() }

    /** [onTouch] runs on every touch that starts on the image; the touch goes on to the click. */
    @SuppressLint("ClickableViewAccessibility")
    fun setOnTouch(onTouch: () -> Unit) {
        setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) onTouch()
            false
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = (captureWidth ?: return) * (mosaicWidth ?: 1f)
        val height = (captureHeight ?: return) * (mosaicHeight ?: 1f)
        if (width <= 0f || height <= 0f || measuredWidth == 0) return
        val fitted = (measuredWidth * height / width).toInt()
        setMeasuredDimension(measuredWidth, resolveSize(fitted, heightMeasureSpec))
    }
}
