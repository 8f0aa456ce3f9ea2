/*
 * Shows a bitmap that the user can drag and, for the stellina model, rotate with two fingers, with
 * a fixed framing overlay drawn on top. On the first draw after the bitmap or model changes,
 * onDraw fits the bitmap to 90% of the view, replaces it with the scaled copy and records that
 * copy's centre as the rest position. onTouch feeds MotionEvents into the inner TouchManager and
 * turns its deltas into position and angle changes before redrawing. check reports through change
 * whether the picture is away from its rest pose, and getDisplacementVector converts that offset
 * back into unscaled bitmap units.
 */
package com.briteren.barnard.ui.component

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.briteren.instruments.sdk.models.status.InstrumentModel
import com.briteren.utils.geometry.Vector2f
import kotlin.math.min
import kotlin.math.sqrt

class ReframeView(context: Context?, attributeSet: AttributeSet) :
    View(context, attributeSet),
    View.OnTouchListener {

    /**
     * Setting a different model clears isInitialized, so the next onDraw redoes the fitting step
     * under that model's rules; assigning the same value does nothing.
     */
    var model: InstrumentModel? = null
        set(value) {
            if (field != value) {
                field = value
                isInitialized = false
                invalidate()
            }
        }

    /**
     * Receives true while the picture is moved or rotated away from its rest pose and false once
     * it is back there, as decided by check.
     */
    var change: ((Boolean) -> Unit)? = null

    /**
     * Every assignment clears isInitialized and sets centerPosition to half the bitmap's size,
     * including the assignment onDraw makes with its scaled copy; onDraw later overwrites that
     * centre with view coordinates.
     */
    var bitmap: Bitmap? = null
        set(value) {
            field = value
            isInitialized = false
            initialization()
        }

    /**
     * Each assignment runs check, so rotation changes reach the callback at once.
     */
    var angle: Double = 0.0 // radians
        set(value) {
            field = value
            check()
        }

    private var isInitialized = false

    private val transform = Matrix()

    private val position = Vector2f(0f, 0f)

    private var centerPosition = Vector2f()

    private var scale = 1.0f

    private var scaleW = 1.0f
    private var scaleH = 1.0f
    private var wShift = 0f
    private var hShift = 0f
    /**
     * Two slots, so only pointer ids 0 and 1 are tracked.
     */
    private val touchManager = TouchManager(2)

    private val rectPaint = Paint()
    private val bitmapPaint = Paint()

    private var statusbarHeight = 0

    init {
        setOnTouchListener(this)

        val density = resources.displayMetrics.density
        this.statusbarHeight = (24 * density).toInt()

        rectPaint.strokeWidth = 1f
        rectPaint.color = Color.WHITE
        rectPaint.style = Paint.Style.STROKE

        bitmapPaint.style = Paint.Style.FILL
        bitmapPaint.color = Color.WHITE
    }

    fun initialization() {
        centerPosition = bitmap?.let { Vector2f(it.width / 2f, it.height / 2f) } ?: Vector2f()
    }

    fun reset() {
        angle = 0.0
        position.set(wShift, hShift)
        invalidate()
        check()
    }

    override fun onDraw(canvas: Canvas) {

        // Fitting and overlays use a frame 90% of the view's size, which leaves a 5% margin on
        // each side.
        val h = this.height * 0.9f
        val w = this.width * 0.9f

        if (bitmap == null) {
            return
        }

        if (!this.isInitialized) {
            val rotateMatrix = Matrix()
            if (model == InstrumentModel.vesperapro) {
                this.scaleW = (this.width * 0.9f) / bitmap!!.width
                this.scaleH = (this.height * 0.9f) / bitmap!!.height
            } else {
                // Rotate the bitmap when its orientation differs from the view's
                val frameAspectRatio = this.width <= this.height
                // True when one of the view and the bitmap is portrait and the other is landscape;
                // the bitmap is then turned 90 degrees, and its sides are swapped in the scale
                // ratios.
                val bitmapToFrameDiffRotation = frameAspectRatio != bitmap!!.width <= bitmap!!.height
                if (bitmapToFrameDiffRotation) {
                    rotateMatrix.postRotate(90f)
                    this.scaleW = (this.width * 0.9f) / bitmap!!.height
                    this.scaleH = (this.height * 0.9f) / bitmap!!.width
                } else {
                    this.scaleW = (this.width * 0.9f) / bitmap!!.width
                    this.scaleH = (this.height * 0.9f) / bitmap!!.height
                }
            }
            // The smaller ratio makes the whole bitmap fit the frame. A 1000x800 view and a
            // 4000x3000 bitmap give scaleW 900/4000 = 0.225 and scaleH 720/3000 = 0.24, so scale
            // is 0.225 and the copy is 900x675.
            this.scale = min(scaleW, scaleH)

            rotateMatrix.postScale(this.scale, this.scale)
            // Assigning through the setter clears isInitialized again, so the flag may only be set
            // after this line, as it is below.
            bitmap =
                Bitmap.createBitmap(
                    bitmap!!,
                    0,
                    0,
                    bitmap!!.width,
                    bitmap!!.height,
                    rotateMatrix,
                    true
                )

            // Centre of the scaled bitmap when its top-left corner sits at the frame corner. With
            // the example above, wShift = 50 + 450 = 500 and hShift = 40 + 337 = 377, because the
            // halves use integer division.
            wShift = (this.width - w) / 2 + bitmap!!.width / 2
            hShift = (this.height - h) / 2 + bitmap!!.height / 2
            this.position.set(wShift, hShift)
            // A copy, so dragging position never moves the rest point that check and
            // getDisplacementVector measure against.
            this.centerPosition = Vector2f(position)
            this.isInitialized = true
        }

        super.onDraw(canvas)
        transform.reset()
        // Moves the bitmap centre to the origin, rotates about it, then translates it to position,
        // so position is where the bitmap centre is drawn.
        transform.postTranslate(-bitmap!!.width / 2f, -bitmap!!.height / 2f)
        transform.postRotate(getAngleInDegree().toFloat())
        transform.postTranslate(position.x, position.y)
        canvas.drawBitmap(bitmap!!, transform, null)

        when (model) {
            InstrumentModel.stellina -> drawStellinaOverlay(canvas, w, h)
            else -> {
                drawVesperaOverlay(canvas, w, h)
            }
        }
    }

    /**
     * Draws a rectangle the size of the scaled bitmap at the frame corner, plus two vertical and
     * two horizontal lines at centerPosition plus or minus 0.1666 of twice the centre coordinate;
     * a centre x of 500 puts the vertical lines near 333 and 667.
     */
    fun drawStellinaOverlay(canvas: Canvas, w: Float, h: Float) {
        canvas.drawRect(
            (this.width - w) / 2,
            (this.height - h) / 2,
            (this.width - w) / 2 + bitmap!!.width,
            (this.height - h) / 2 + bitmap!!.height,
            rectPaint
        )
        canvas.drawLine(
            centerPosition.x - (centerPosition.x * 2) * 0.1666f,
            (this.height - h) / 2,
            centerPosition.x - (centerPosition.x * 2) * 0.1666f,
            (this.height - h) / 2 + bitmap!!.height,
            rectPaint
        )
        canvas.drawLine(
            centerPosition.x + (centerPosition.x * 2) * 0.1666f,
            (this.height - h) / 2,
            centerPosition.x + (centerPosition.x * 2) * 0.1666f,
            (this.height - h) / 2 + bitmap!!.height,
            rectPaint
        )
        canvas.drawLine(
            (this.width - w) / 2,
            centerPosition.y - (centerPosition.y * 2) * 0.1666f,
            (this.width - w) / 2 + bitmap!!.width,
            centerPosition.y - (centerPosition.y * 2) * 0.1666f,
            rectPaint
        )
        canvas.drawLine(
            (this.width - w) / 2,
            centerPosition.y + (centerPosition.y * 2) * 0.1666f,
            (this.width - w) / 2 + bitmap!!.width,
            centerPosition.y + (centerPosition.y * 2) * 0.1666f,
            rectPaint
        )
    }

    /**
     * Draws a circle across the shorter side of the frame and four chords, each at distance
     * sagitta from the centre.
     */
    fun drawVesperaOverlay(canvas: Canvas, w: Float, h: Float) {
        val radius = min(w, h) / 2
        val sagitta = 0.33f * radius
        // Half-length of a chord at distance sagitta from the centre, sqrt(r² − s²), so each line
        // ends on the circle; r = 360 gives s = 118.8 and a half-length of about 339.8.
        val edgeOffset = sqrt((radius + sagitta) * (radius - sagitta))
        canvas.drawCircle(centerPosition.x, centerPosition.y, radius, rectPaint)
        canvas.drawLine(
            centerPosition.x - sagitta,
            centerPosition.y - edgeOffset,
            centerPosition.x - sagitta,
            centerPosition.y + edgeOffset,
            rectPaint
        )
        canvas.drawLine(
            centerPosition.x + sagitta,
            centerPosition.y - edgeOffset,
            centerPosition.x + sagitta,
            centerPosition.y + edgeOffset,
            rectPaint
        )
        canvas.drawLine(
            centerPosition.x - edgeOffset,
            centerPosition.y - sagitta,
            centerPosition.x + edgeOffset,
            centerPosition.y - sagitta,
            rectPaint
        )
        canvas.drawLine(
            centerPosition.x - edgeOffset,
            centerPosition.y + sagitta,
            centerPosition.x + edgeOffset,
            centerPosition.y + sagitta,
            rectPaint)
    }

    /**
     * Always consumes the event. One pointer drags the bitmap by that pointer's movement since the
     * last event, and two pointers on stellina rotate it. Dragging alone does not call check, so
     * change fires when a pointer lifts or the angle changes.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        touchManager.update(event!!)

        if (touchManager.getPressCount() == 1 ) {
                // Uses slot 0 while it is held and slot 1 otherwise, so a drag continues after the
                // first finger lifts.
                position.addLocal(touchManager.moveDelta(if (touchManager.isPressed(0)) 0 else 1))
        } else if (touchManager.getPressCount() == 2 && model == InstrumentModel.stellina) {
            val v0 = touchManager.getVector(0, 1)
            val v1 = touchManager.getPreviousVector(0, 1)
            // Changes angle by the angle between the current and previous lines joining the two
            // fingers, so the bitmap turns a little on each event.
            angle -= v0.normalizeLocal().angleBetween(v1.normalize())
        }

        invalidate()

        return true
    }

    fun getAngleInDegree(): Double {
        return Math.toDegrees(angle)
    }

    /**
     * Offset of position from the rest centre, rotated by angle and then divided by scale, which
     * gives it in pixels of the bitmap before fitting; a 45 px drag at scale 0.225 gives 200.
     */
    fun getDisplacementVector(): Vector2f {
        val calcCenterPosition = position.subtract(centerPosition)
        calcCenterPosition.rotateAroundOrigin(angle.toFloat(), angle > 0f)
        calcCenterPosition.x /= scale
        calcCenterPosition.y /= scale
        return calcCenterPosition
    }

    /**
     * Any nonzero angle counts as a change, while the offset must exceed 0.01 px on one axis. The
     * callback is invoked on every call, not only when the state flips.
     */
    fun check() {
        val delta = position.subtract(centerPosition)
        val angleChanged = Math.abs(angle) > 0.0
        val offsetPositionChanged = Math.abs(delta.x) > 0.01 || Math.abs(delta.y) > 0.01
        if (offsetPositionChanged || angleChanged) {
            change?.invoke(true)
        } else {
            change?.invoke(false)
        }
    }

    /**
     * Keeps the current and previous point of each tracked pointer in slots indexed by pointer id;
     * an empty slot means that pointer is not down.
     */
    inner class TouchManager(private val maxNumberOfTouchPoints: Int) {
        private val points: Array<Vector2f?> = arrayOfNulls(maxNumberOfTouchPoints)
        private val previousPoints: Array<Vector2f?> = arrayOfNulls(maxNumberOfTouchPoints)

        fun isPressed(index: Int): Boolean {
            return points[index] != null
        }

        fun getPressCount(): Int {
            var count = 0
            for (p in points) {
                if (p != null) {
                    count++
                }
            }
            return count
        }

        /**
         * Zero when the slot is empty; otherwise current minus previous, which is also zero while
         * no previous point exists.
         */
        fun moveDelta(index: Int): Vector2f {
            if (!isPressed(index)) {
                return Vector2f()
            }
            val previousPoint = previousPoints[index] ?: points[index]
            return points[index]!!.subtract(previousPoint!!)
        }

        fun getVector(indexA: Int, indexB: Int): Vector2f {
            return getVector(points[indexA], points[indexB])
        }

        /**
         * Falls back to the current points when either previous point is missing, which yields a
         * zero rotation.
         */
        fun getPreviousVector(indexA: Int, indexB: Int): Vector2f {
            val previousPointA = previousPoints[indexA]
            val previousPointB = previousPoints[indexB]
            if (previousPointA != null && previousPointB != null) {
                return getVector(previousPointA, previousPointB)
            } else {
                return getVector(points[indexA], points[indexB])
            }
        }

        fun update(event: MotionEvent) {

            val actionMask = event.action and MotionEvent.ACTION_MASK
            when (actionMask) {
                // A lifting pointer empties the slot taken from the action bits and notifies the
                // outer view through check.
                MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP -> {
                    val up = event.action shr MotionEvent.ACTION_POINTER_ID_SHIFT
                    if (up < maxNumberOfTouchPoints) {
                        points[up] = null
                        previousPoints[up] = null
                        check()
                    }
                    return
                }
            }

            for (i in 0 until maxNumberOfTouchPoints) {
                // Slots whose pointer id is not in this event are emptied.
                val index = event.findPointerIndex(i)
                if (index < 0) {
                    points[i] = null
                    previousPoints[i] = null
                    continue
                }
                val id = event.getPointerId(index)
                if (id > maxNumberOfTouchPoints) {
                    continue
                }
                if (id >= points.size) {
                    continue
                }
                val currentPoint = Vector2f(event.getX(index), event.getY(index))
                // A newly seen pointer only stores its point and leaves its previous point empty.
                if (points[id] == null) {
                    points[id] = currentPoint
                    continue
                }
                // On the first move after touch-down, the previous point becomes a copy of the
                // current one, which gives a zero delta; after that it takes the stored point.
                if (previousPoints[id] != null) {
                    previousPoints[id] = points[id]
                } else {
                    previousPoints[id] = Vector2f(currentPoint)
                }
                // Jumps of 64 px or more between events are dropped, and the stored point stays as
                // it was.
                if (points[id]!!.subtract(currentPoint).length() < 64) {
                    points[id] = currentPoint
                }
            }
        }

        /**
         * Returns b − a and throws RuntimeException if either is null, so callers must make sure
         * both pointers are down.
         */
        fun getVector(a: Vector2f?, b: Vector2f?): Vector2f {
            if (a != null && b != null) {
                val v = b.subtract(a)
                return v
            } else {
                throw RuntimeException("can't do this on nulls")
            }
        }
    }
}
