/*
 * Draws one stroked, softly glowing circle centred in the view, and shows or hides it in a colour
 * taken from a mosaic object type. The paint is built first and then overridden by XML attributes
 * for stroke width and radius. show animates the paint colour only when the type changes; each
 * animation frame writes to the shared paint and invalidates, and onDraw reads it.
 */
package com.briteren.barnard.ui.shape

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.briteren.barnard.R
import com.briteren.barnard.screens.standAlone.mosaic.field.models.MosaicObjectType
import com.briteren.barnard.utils.views.animateInvisible
import com.briteren.barnard.utils.views.animateVisible

class CircleShapeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // parameters
    private var radius: Float = 0f

    private lateinit var paint: Paint

    private var currentType: MosaicObjectType? = null

    init {
        paint = Paint().apply {

            maskFilter = BlurMaskFilter(2f, BlurMaskFilter.Blur.SOLID) // Adjust the radius for desired blur effect
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.white)
            strokeWidth = DEFAULT_WIDTH

            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND // default: Join.MITER
            strokeCap = Paint.Cap.ROUND // default: Cap.BUTT
        }

        // The blur mask filter needs a software layer to render, so the view opts out of hardware
        // drawing.
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        initAttributes(attrs, defStyleAttr)
    }

    private fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {

        context.obtainStyledAttributes(attrs, R.styleable.CircleShapeView, defStyleAttr, 0).apply {

            // getDimension returns pixels and falls back to 20 when the attribute is absent.
            val strokeWidth = getDimension(R.styleable.CircleShapeView_strokeWidth, DEFAULT_WIDTH)
            paint.strokeWidth = strokeWidth
            // The glow radius follows the stroke width, so a 20px stroke gets a 20px solid blur.
            paint.maskFilter = BlurMaskFilter(strokeWidth, BlurMaskFilter.Blur.SOLID)

            // Falls back to 10px when no radius attribute is set.
            radius = getDimension(R.styleable.CircleShapeView_android_radius, 10f)

            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The stroke is centred on the path, so with radius 10 and stroke 20 it reaches 20px from
        // the centre, plus the glow; half the smaller view side must cover that or the edge is
        // clipped.
        canvas.translate(width / 2f, height / 2f)

        canvas.drawCircle(0f, 0f, radius, paint)
    }

    private fun updateColor(animateToColor: Int) {

        // animateToColor is a colour resource id. The animation starts from whatever colour the
        // paint holds now, even if an earlier animation is still running.
        val animator = ValueAnimator.ofObject(ArgbEvaluator(), paint.color, ContextCompat.getColor(context, animateToColor)).apply {
            duration = 300L
            addUpdateListener { updatedAnimation ->
                val animatedColorValue = updatedAnimation.animatedValue as Int
                paint.color = animatedColorValue

                invalidate()
            }
        }

        animator.start()
    }

    fun show(displayType: MosaicObjectType) {

        // If the type is unchanged, the colour animation is skipped and the view is only made
        // visible.
        if (currentType != displayType) {
            updateColor(R.color.white)
            this@CircleShapeView.animateVisible()
            updateColor(displayType.color)
            // The type is stored so that repeated calls with the same type do not animate the
            // colour again.
            currentType = displayType
        } else {
            this@CircleShapeView.animateVisible()
        }
    }

    fun hide() {
        this@CircleShapeView.animateInvisible()
    }

    override fun onSizeChanged(newW: Int, newH: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(newW, newH, oldw, oldh)
    }

    companion object {
        private const val DEFAULT_WIDTH = 20f
    }
}
