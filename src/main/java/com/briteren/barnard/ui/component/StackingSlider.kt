/*
 * Draws a vertical slider whose ball snaps to one of numPositions evenly spaced stops, with a
 * number drawn beside it. Touch moves the ball freely and turns its y into position01, whose
 * setter rounds it to selectedIndex; on release, the index setter snaps the ball back onto its
 * stop. Each draw asks onIndexChangedCallback to turn the index into the number shown, stored as
 * selectedStack. The selectedIndex and position01 setters and updatePosition01 call one another,
 * and isTouching decides whether an index change moves the ball.
 */
package com.briteren.barnard.ui.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.MutableLiveData
import kotlin.math.roundToInt

class StackingSlider : View {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    /**
     * Set only in onDraw from the callback's result, so after an index change it keeps the old
     * value until the next draw.
     */
    var selectedStack: Int = 0
        private set
    private val ballPaint = Paint()
    private val sliderPaint = Paint()
    private val textPaint = Paint()
    private val textStackingRect = Rect()
    var unitHeight: Int = 10
    private val ballRadius = 48f / 2
    /**
     * Ball centre y in pixels, starting at the top of the track.
     */
    private var ballY = ballRadius
    /**
     * A radius of 24 plus 3 pixels, so the whole ball stays on screen at either end of the track.
     */
    private val padding = ballRadius + 3
    var isTouching = false
    var isPlaying = MutableLiveData(false)
    var onIndexChangedCallback: ((selectedIndex: Int) -> Int)? = null

    /**
     * The setter moves the ball on every assignment, even one with an equal value, unless a drag
     * is in progress.
     */
    var selectedIndex = 0
        set(value) {
            if (value != field) {
                field = value
            }
            if (!isTouching) {
                updatePosition01()
            }
        }

    var numPositions = 1
        set(value) {
            if (field != value) {
                field = value
                // Pulls the index into the new range, e.g. index 4 with 3 positions becomes 2.
                if (selectedIndex >= value) {
                    selectedIndex = value - 1
                }
                updatePosition01()
            }
        }

    var position01 = 1.0f
        set(value) {
            field = when {
                value < 0.0f -> 0.0f
                value > 1.0f -> 1.0f
                else -> value
            }
            // Finds the nearest stop, e.g. 0.6 with 5 positions gives 2.4, which rounds to 2. The
            // setter calls back through selectedIndex and updatePosition01, and this stops because
            // index 2 maps to 0.5, which rounds to 2 again.
            val ballIdx = (position01 * (numPositions - 1)).roundToInt()
            if (ballIdx != selectedIndex) {
                selectedIndex = ballIdx
            }
        }

    init {
        sliderPaint.apply {
            color = Color.WHITE
            strokeWidth = 4f
            style = Paint.Style.FILL_AND_STROKE
        }

        textPaint.apply {
            color = Color.WHITE
            strokeWidth = 2f
            textSize = 48f
            style = Paint.Style.FILL_AND_STROKE
        }

        ballPaint.apply {
            color = Color.GRAY
            strokeWidth = 4f
            style = Paint.Style.FILL_AND_STROKE
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // If no callback is set, the last stack value stays on screen.
        onIndexChangedCallback?.invoke(selectedIndex)?.run {
            selectedStack = this
        }
        canvas.drawLine(
            canvas.width * 0.66f,
            canvas.height - padding,
            canvas.width * 0.66f,
            padding,
            sliderPaint
        )

        canvas.drawCircle(canvas.width * 0.66f, ballY, ballRadius, ballPaint)

        textPaint.getTextBounds(
            selectedStack.toString(),
            0,
            selectedStack.toString().length,
            textStackingRect
        )
        // The text starts at the left edge, and adding half its bounds height to the baseline
        // roughly centres it on the ball.
        canvas.drawText(
            selectedStack.toString(),
            0f,
            ballY + textStackingRect.height() / 2,
            textPaint
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With one stop or none there is nothing to choose, so the event is not consumed.
        if (numPositions <= 1) {
            return false
        } else {
            if (event.action == MotionEvent.ACTION_DOWN) {
                isTouching = true
                if (isPlaying.value == true) {
                    stopAnimation()
                }
            }

            if (
                event.action == MotionEvent.ACTION_DOWN ||
                event.action == MotionEvent.ACTION_UP ||
                event.action == MotionEvent.ACTION_MOVE
            ) {
                // Keep the ball inside the padded track
                ballY =
                    (if (event.y < padding) padding else event.y).run { if (this > height - padding) height - padding else this }
                // E.g. a height of 1000 and a finger at y 990 give ballY 973 and position01 0.973,
                // which is index 4 of 5.
                position01 = ballY / height
            }

            if (event.action == MotionEvent.ACTION_UP) {
                isTouching = false
                // Assigning the index to itself runs its setter now that isTouching is false,
                // which snaps the ball onto the chosen stop.
                selectedIndex = selectedIndex
            }

            invalidate()
            return true
        }
    }

    fun updatePosition01() {
        position01 = indexToPosition01(selectedIndex)
        // Maps the fraction onto the padded track, e.g. a height of 1000 and 0.5 give 27 + 946 *
        // 0.5 = 500.
        ballY = padding + (height - padding * 2) * position01
        invalidate()
    }

    fun indexToPosition01(index: Int): Float {
        // The result is the index fraction, e.g. index 2 of 5 gives 0.5,
        // which position01 then clamps to 0..1.
        return if (numPositions <= 1) {
            0f
        } else index / (numPositions - 1.0f)
    }

    fun stopAnimation() {
        // Writes only while playing, so observers are not sent a second false.
        if (isPlaying.value == true) {
            isPlaying.value = false
        }
    }
}
