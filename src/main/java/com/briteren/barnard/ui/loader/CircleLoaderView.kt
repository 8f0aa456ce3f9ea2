/*
 * Draws a ring-shaped loader with three stroked paints: a blurred glow arc, a solid body arc drawn
 * over it, and a grey full ring that appears only in determinate mode. In indeterminate mode the
 * Animator returned by AnimatorCreator.create(this) targets this view through setStartAngle,
 * setEndAngle and setRotation, and each call stores its value and invalidates. In determinate mode
 * the sweep comes from progress over maxProgress, and setProgressWithAnimation animates progress.
 * The init block sets default paints first and then initAttributes overrides them from XML, and
 * onSizeChanged must run before arcs land in the padded bounds.
 */
package com.briteren.barnard.ui.loader

import com.briteren.barnard.R

class CircleLoaderView @kotlin.jvm.JvmOverloads constructor(context: android.content.Context, attrs: android.util.AttributeSet? = null, defStyleAttr: Int = 0) : android.view.View(context, attrs, defStyleAttr), com.briteren.barnard.ui.loader.AnimatorCreator.AnimatorTargetInterface {
    private lateinit var bodyPaint: android.graphics.Paint
    private lateinit var glowingPaint: android.graphics.Paint
    private lateinit var backgroundPain: android.graphics.Paint
    
    /**
     * Read only in determinate mode, where it becomes a share of a full turn relative to
     * maxProgress.
     */
    private var progress = 0
    
    /**
     * Added to startAngle while indeterminate so the whole arc turns; it stays 0 until setRotation
     * is called.
     */
    private var currentRotation = 0f
    
    private var bounds = android.graphics.RectF()
    
    private var animator: android.animation.Animator = com.briteren.barnard.ui.loader.AnimatorCreator.create(this)
    
    /**
     * Inset applied to every side of bounds so the blur is not clipped; initAttributes sets it to
     * three times the stroke width.
     */
    private var glowingPadding = 0f
    
    /**
     * Comes from android:indeterminate and defaults to true; it picks both the arc formula in
     * onDraw and whether the animator is started.
     */
    private var indeterminate: Boolean = true
    /**
     * Progress recalculation on progress path
     */
    var maxProgress: Int = 100
        /**
         * Set max value of progress
         * @param maxProgress max value of progress (use with [setProgressWithAnimation])
         */
        set(maxProgress) {
            field = maxProgress
            invalidate()
        }
    
    /**
     * Start point of progress
     */
    private var startAngle: Float = 0f
    
    /**
     * End point of progress
     */
    private var endAngle: Float = 270f
    
    override fun setStartAngle(startAngle: Float) {
        this.startAngle = startAngle
        invalidate()
    }
    
    override fun setEndAngle(endAngle: Float) {
        this.endAngle = endAngle
        invalidate()
    }
    
    init {
        /**
         *  Body
         */
        this.bodyPaint = android.graphics.Paint()
        this.bodyPaint.isAntiAlias = true
        this.bodyPaint.strokeWidth = 20f
        this.bodyPaint.style = android.graphics.Paint.Style.STROKE
        this.bodyPaint.strokeJoin = android.graphics.Paint.Join.ROUND
        this.bodyPaint.strokeCap = android.graphics.Paint.Cap.ROUND
        /**
         * Background
         */
        this.backgroundPain = android.graphics.Paint()
        this.backgroundPain.isAntiAlias = true
        this.backgroundPain.strokeWidth = 20f
        this.backgroundPain.style = android.graphics.Paint.Style.STROKE
        this.backgroundPain.color = androidx.core.content.ContextCompat.getColor(getContext(), R.color.grey_soft)
        /**
         * Glowing Effect
         */
        this.glowingPaint = android.graphics.Paint()
        this.glowingPaint.maskFilter = android.graphics.BlurMaskFilter(2f, android.graphics.BlurMaskFilter.Blur.NORMAL)
        this.glowingPaint.isAntiAlias = true
        this.glowingPaint.strokeWidth = 20f
        this.glowingPaint.style = android.graphics.Paint.Style.STROKE
        this.glowingPaint.strokeJoin = android.graphics.Paint.Join.ROUND
        this.glowingPaint.strokeCap = android.graphics.Paint.Cap.ROUND
        // Software rendering is needed because BlurMaskFilter has no effect on
        // hardware-accelerated canvases, so without it the glow would not appear.
        setLayerType(android.view.View.LAYER_TYPE_SOFTWARE, null)
        this.initAttributes(attrs, defStyleAttr)
    }
    
    fun initAttributes(attrs: android.util.AttributeSet?, defStyleAttr: Int) {
        val attributes = getContext().obtainStyledAttributes(attrs, R.styleable.CircleLoaderView, defStyleAttr, 0)
        this.indeterminate = attributes.getBoolean(R.styleable.CircleLoaderView_android_indeterminate, true)
        // -10 acts as an "attribute missing" marker; the body keeps its existing Paint color
        // unless a tint is given.
        if (attributes.getColor(R.styleable.CircleLoaderView_tint, -10) != -10) {
            this.bodyPaint.color = attributes.getColor(R.styleable.CircleLoaderView_tint, androidx.core.content.ContextCompat.getColor(getContext(), CircleLoaderView.Companion.DEFAULT_TINT))
        }
        if (attributes.getColor(R.styleable.CircleLoaderView_glowingTint, -10) != -10) {
            this.glowingPaint.color = attributes.getColor(R.styleable.CircleLoaderView_glowingTint, androidx.core.content.ContextCompat.getColor(getContext(), CircleLoaderView.Companion.DEFAULT_TINT))
        }
        val stroke = attributes.getDimension(R.styleable.CircleLoaderView_strokeWidth, 20f)
        this.bodyPaint.strokeWidth = stroke
        this.backgroundPain.strokeWidth = stroke
        this.glowingPaint.strokeWidth = stroke
        // The blur radius is twice the stroke and the padding is stroke plus blur, e.g. stroke 20
        // gives blur 40 and padding 60.
        val corrStroke = stroke * 2
        this.glowingPaint.maskFilter = android.graphics.BlurMaskFilter(corrStroke, android.graphics.BlurMaskFilter.Blur.NORMAL)
        this.glowingPadding = stroke + corrStroke
        attributes.recycle()
    }
    
    public override fun onDraw(canvas: android.graphics.Canvas) {
        // The animator is started lazily on the first draw while indeterminate and restarted on a
        // later draw if it has stopped; determinate mode never starts it.
        if (!this.animator.isRunning) {
            if (this.indeterminate) {
                this.animator.start()
            }
        }
        // drawArc measures angles clockwise from 3 o'clock, so 270 puts the determinate start at
        // 12 o'clock.
        val start: Float = (if (this.indeterminate) this.currentRotation + this.startAngle else 270f)
        // This is a sweep, not an end angle: indeterminate gives endAngle - startAngle (0 to 270
        // sweeps 270°), and determinate gives e.g. 25 of 100 → 90°.
        val end: Float = (if (this.indeterminate) this.endAngle - this.startAngle else (this.progress.toFloat() * 360 / this.maxProgress.toFloat()))
        if (!this.indeterminate) {
            drawBackground(canvas)
        }
        /**
         *  Glowing effect
         */
        canvas.drawArc(this.bounds, start, end, false, this.glowingPaint)
        /**
         * For color fill
         */
        canvas.drawArc(this.bounds, start, end, false, this.bodyPaint)
    }
    
    fun drawBackground(canvas: android.graphics.Canvas) {
        canvas.drawArc(this.bounds, 0f, 360f, false, this.backgroundPain)
    }
    
    override fun setRotation(rotation: Float) {
        this.currentRotation = rotation
        invalidate()
    }
    
    /**
     * Recomputes the arc bounds
     * @param w width
     * @param h height
     * @param oldw old width
     * @param oldh old height
     */
    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The arc is inset by glowingPadding from each edge; e.g. a 200×200 view with padding 60
        // draws in an 80×80 box from 60 to 140.
        this.bounds.set(this.glowingPadding, this.glowingPadding, (w - this.glowingPadding), (h - this.glowingPadding))
    }
    
    /**
     * Set progress with animation
     * @param nextProgress progress
     */
    fun setProgressWithAnimation(nextProgress: Int) {
        // Animates from the current progress to the target using the ValueAnimator default
        // duration, and each frame writes progress and redraws.
        val animator = android.animation.ValueAnimator.ofInt(this.progress, nextProgress)
        animator.addUpdateListener(android.animation.ValueAnimator.AnimatorUpdateListener { valueAnimator -> this@CircleLoaderView.progress = (valueAnimator.getAnimatedValue() as Int)
            invalidate() })
        animator.start()
    }
    
    companion object {
        @kotlin.jvm.JvmField
        val DEFAULT_TINT = R.color.briteren_blue
    }
}
