/*
 * Draws an altitude-over-time curve for one object, with two draggable handles that mark an
 * observation window and shading that shows which parts of that window are usable. setObjectLife
 * maps coordinates to screen points once the view has a size, and stores time windows such as
 * before-sunset and after-sunrise as pixel intervals. The draw methods, drag callbacks and
 * auto-selection helpers all share the points list, the two selection PointFs and the degree band.
 * An altitude is usable only when its y lies strictly between maxDegreesInPx and minDegreesInPx
 * and its x is outside every stored window. Each selection change is reported to
 * observationTimeListener as pointers and as timestamps.
 */
package com.briteren.barnard.ui.graph.curve

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.briteren.barnard.R
import com.briteren.barnard.ui.graph.degreesToPx
import com.briteren.barnard.ui.graph.pxToTimestamp
import com.briteren.barnard.ui.graph.timestampToPx
import com.briteren.barnard.ui.graph.lifeobject.CoordinateGraph
import com.briteren.core.LogType
import timber.log.Timber
import kotlin.math.abs

/**
 * Receives drag events through CurveGraphTouchHelper and keeps all selection state in pixels,
 * converting back to timestamps only when reporting.
 */
class CurveGraphView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), CurveGraphTouchHelper.DraggablePointListener {

    /**
     * Receives every selection change, from drags and from programmatic setup alike.
     */
    var observationTimeListener: SelectObservationTime? = null

    /**
     * Both default to 0 and are read only when setObjectLife's posted block runs, so setSunLimit
     * must be called before that block executes.
     */
    private var sunsetTimestamp: Long = 0L
    private var sunriseTimestamp: Long = 0L

    /**
     * Pixel y bounds of the allowed altitude band; the code treats maxDegreesInPx as the smaller
     * y, so a usable sample has maxDegreesInPx < y < minDegreesInPx.
     */
    var maxDegreesInPx: Float = 80f
    var minDegreesInPx: Float = 20f

    /**
     * These hold color resource ids, not color ints; initView resolves them with
     * ContextCompat.getColor.
     */
    private var curveColor: Int = android.R.color.darker_gray
    private var selectedCurveColor: Int = android.R.color.darker_gray
    private var errorCurveColor: Int = android.R.color.darker_gray

    private var curveWidth: Float = 2f
    private var selectedCurveWidth: Float = 2f
    private var errorCurveWidth: Float = 2f

    private var pointRadius: Float = 10f
    private var bigPointRadius: Float = 10f

    private val paint = Paint()
    private val selectedPlainPaint = Paint()
    private val selectedAreaPaint = Paint()
    private val selectedCurvePaint = Paint()
    private val errorCurvePaint = Paint()
    private val errorAreaPaint = Paint()

    /**
     * Time range of the current curve, used as the common scale for every timestamp/pixel
     * conversion in both directions.
     */
    private var leftFirstTimestamp: Long = 0L
    private var rightLastTimestamp: Long = 0L

    /**
     * One screen point per coordinate, in input order, so index order is assumed to follow
     * increasing x.
     */
    private var points: List<PointF> = listOf()
    /**
     * Each entry packs a pixel interval as x = start and y = end, rather than holding a screen
     * point.
     */
    private var impossiblePoint: List<PointF> = listOf()

    /**
     * Keyed by id, including the internal "sunset" and "sunrise" keys; a duplicate id replaces its
     * earlier window.
     */
    private val impossibleTimestamp: MutableMap<String, Pair<Long, Long>> = mutableMapOf()

    /** Minimal time selection is 5 min */
    private var minimumSelectTimeInPx: Float = 0f

    /**
     * Holds a reference to leftSelection or rightSelection itself, so writing its x and y moves
     * that handle.
     */
    private var focusedPoint: PointF = PointF()
    private val leftSelection: PointF = PointF()
    private val rightSelection: PointF = PointF()

    private val path = Path()
    private val selectedPath = Path()
    private val selectedAreaPath = Path()
    private val errorPath = Path()
    private val errorAreaPath = Path()

    private val touchHelper: CurveGraphTouchHelper = CurveGraphTouchHelper(this)
    /**
     * True when the current selection came from resetSelection or setupAuto; a drag clears it, and
     * setupAuto reads it to decide where to search next.
     */
    private var isSetupAuto: Boolean = false

    init {
        initView(attrs, defStyleAttr)
    }

    private fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // Passes 0 as defStyleRes, so only the layout attributes and defStyleAttr supply values;
        // recycle must follow the reads.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.CurveGraphView,
            defStyleAttr, 0
        ).apply {
            curveWidth = getDimension(R.styleable.CurveGraphView_curveWidth, 2f)
            selectedCurveWidth = getDimension(R.styleable.CurveGraphView_curveSelectedWidth, 2f)
            errorCurveWidth = getDimension(R.styleable.CurveGraphView_curveErrorWidth, 2f)
            pointRadius = getDimension(R.styleable.CurveGraphView_pointRadius, 10f)
            // Bottom handle circles are half again larger, e.g. a radius of 10 gives 15.
            bigPointRadius = pointRadius * 1.5f

            curveColor = getResourceId(
                R.styleable.CurveGraphView_curveColor,
                android.R.color.darker_gray
            )
            selectedCurveColor = getResourceId(
                R.styleable.CurveGraphView_curveSelectedColor,
                android.R.color.darker_gray
            )
            errorCurveColor = getResourceId(
                R.styleable.CurveGraphView_curveErrorColor,
                android.R.color.darker_gray
            )

            recycle()
        }
    }

    private fun initView(attrs: AttributeSet?, defStyleAttr: Int) {
        initAttributes(attrs, defStyleAttr)

        paint.apply {
            isAntiAlias = true
            strokeWidth = curveWidth
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(context, curveColor)
        }

        selectedCurvePaint.apply {
            isAntiAlias = true
            strokeWidth = selectedCurveWidth
            style = Paint.Style.STROKE
            maskFilter = BlurMaskFilter(selectedCurveWidth * 2.5f, BlurMaskFilter.Blur.SOLID)
            color = ContextCompat.getColor(
                context,
                selectedCurveColor
            )
        }

        selectedAreaPaint.apply {
            style = Paint.Style.FILL
            alpha = 75
            // The gradient spans the view height, which is 0 until layout, so the shader is
            // created in a posted runnable.
            post {
                shader = LinearGradient(
                    0F,
                    0F,
                    0F,
                    height.toFloat(),
                    ContextCompat.getColor(context, selectedCurveColor),
                    ContextCompat.getColor(context, android.R.color.transparent),
                    Shader.TileMode.CLAMP
                )
            }
        }

        errorCurvePaint.apply {
            isAntiAlias = true
            strokeWidth = errorCurveWidth
            style = Paint.Style.STROKE
            maskFilter = BlurMaskFilter(errorCurveWidth * 3, BlurMaskFilter.Blur.SOLID)
            color = ContextCompat.getColor(
                context,
                errorCurveColor
            )
        }

        errorAreaPaint.apply {
            style = Paint.Style.FILL
            alpha = 95
            post {
                shader = LinearGradient(
                    0F,
                    0F,
                    0F,
                    height.toFloat(),
                    ContextCompat.getColor(context, errorCurveColor),
                    ContextCompat.getColor(context, android.R.color.transparent),
                    Shader.TileMode.CLAMP
                )
            }
        }

        selectedPlainPaint.apply {
            isAntiAlias = true
            strokeWidth = curveWidth
            color = ContextCompat.getColor(
                context,
                selectedCurveColor
            )
        }

        // The helper was built with this view as its DraggablePointListener.
        setOnTouchListener(touchHelper)
    }

    /**
     * Layers are drawn from back to front: filled areas, full curve, highlighted selection,
     * out-of-range segments, then the handles on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (points.isEmpty()) {
            return
        }
        drawSelectedArea(canvas)
        drawBezierCurve(canvas)
        drawSelectedCurve(canvas)
        drawErrorCurve(canvas)
        drawSelection(canvas)
    }

    /**
     * Joins the samples with straight segments; the first lineTo targets the moveTo point and adds
     * nothing.
     */
    private fun drawBezierCurve(canvas: Canvas?) {
        path.reset()
        path.moveTo(points.first().x, points.first().y)

        for (i in 0 until points.size) {
            path.lineTo(points[i].x, points[i].y)
        }

        canvas?.drawPath(path, paint)
    }

    /**
     * Each handle is a dot on the curve, a vertical line to the bottom edge and a larger dot
     * there; a bottom line joins the two.
     */
    private fun drawSelection(canvas: Canvas?) {
        val bottomY = height.toFloat()

        canvas?.drawCircle(leftSelection.x, leftSelection.y, pointRadius, selectedPlainPaint)

        canvas?.drawLine(
            leftSelection.x,
            leftSelection.y,
            leftSelection.x,
            bottomY,
            selectedPlainPaint
        )

        canvas?.drawCircle(leftSelection.x, bottomY, bigPointRadius, selectedPlainPaint)

        canvas?.drawCircle(rightSelection.x, rightSelection.y, pointRadius, selectedPlainPaint)

        canvas?.drawLine(
            rightSelection.x,
            rightSelection.y,
            rightSelection.x,
            bottomY,
            selectedPlainPaint
        )

        canvas?.drawCircle(rightSelection.x, bottomY, bigPointRadius, selectedPlainPaint)

        canvas?.drawLine(leftSelection.x, bottomY, rightSelection.x, bottomY, selectedPlainPaint)
    }

    /**
     * Traces from the left handle through samples up to, but not including, the sample nearest the
     * right handle.
     */
    private fun drawSelectedCurve(canvas: Canvas?) {
        selectedPath.reset()
        selectedPath.moveTo(leftSelection.x, leftSelection.y)

        val minPosition: Int = findPointPosition(leftSelection)
        val maxPosition: Int = findPointPosition(rightSelection)

        for (i in minPosition until maxPosition) {
            selectedPath.lineTo(
                points[i].x,
                points[i].y
            )
        }

        canvas?.drawPath(selectedPath, selectedCurvePaint)
    }

    /**
     * Collects each run of unusable samples inside the selection as its own subpath; moveTo at a
     * run's first sample keeps separate runs from being joined.
     */
    private fun drawErrorCurve(canvas: Canvas?) {
        errorPath.reset()

        val minPosition = findPointPosition(leftSelection)
        val maxPosition = findPointPosition(rightSelection)

        var isErrorLine = false

        for (i in minPosition until maxPosition) {
            // Unusable means outside the degree band or inside a stored window; a sample exactly
            // on a bound counts as usable here.
            if (points[i].y < maxDegreesInPx || points[i].y > minDegreesInPx
                || isImpossiblePosition(points[i].x)
            ) {
                if (!isErrorLine) {
                    errorPath.moveTo(points[i].x, points[i].y)
                }

                errorPath.lineTo(
                    points[i].x,
                    points[i].y
                )

                isErrorLine = true
            } else {
                isErrorLine = false
            }
        }

        canvas?.drawPath(errorPath, errorCurvePaint)
    }

    /**
     * Splits the selection into alternating runs and fills each run from the curve down to the
     * bottom edge, with usable and unusable runs on separate paths.
     */
    private fun drawSelectedArea(canvas: Canvas?) {
        errorAreaPath.reset()
        selectedAreaPath.reset()

        var minPosition = findPointPosition(leftSelection)
        val maxPosition = findPointPosition(rightSelection)

        // Each helper consumes one run of samples, either all in range or all out of range, and
        // returns the last index of that run.
        while (minPosition < maxPosition) {
            if (points[minPosition].y < maxDegreesInPx || points[minPosition].y > minDegreesInPx
                || isImpossiblePosition(points[minPosition].x)
            ) {
                minPosition = drawErrorArea(minPosition)
            } else {
                minPosition = drawArea(minPosition)
            }

            minPosition++
        }

        canvas?.drawPath(selectedAreaPath, selectedAreaPaint)
        canvas?.drawPath(errorAreaPath, errorAreaPaint)
    }

    /**
     * Draws one unusable run and returns its last index. Example: start 3, samples 3 to 5
     * unusable, sample 6 usable, right index 8: the loop stops at 6, endPoint is 5, and 5 is
     * returned.
     */
    private fun drawErrorArea(startDrawValue: Int): Int {
        var position = startDrawValue
        val maxPosition = findPointPosition(rightSelection)

        val startPoint = points[position].x

        // The moveTo, lineTo and moveTo sequence puts a vertical edge at the run's start, then
        // returns to the curve to trace the top.
        errorAreaPath.moveTo(
            points[position].x,
            points[position].y
        )
        errorAreaPath.lineTo(
            points[position].x,
            height.toFloat()
        )
        errorAreaPath.moveTo(
            points[position].x,
            points[position].y
        )
        while (position < maxPosition && (points[position].y < maxDegreesInPx
                    || points[position].y > minDegreesInPx || isImpossiblePosition(
                points[position].x
            ))
        ) {
            errorAreaPath.lineTo(
                points[position].x,
                points[position].y
            )

            position++
        }
        val endPoint = if (position > 0) {
            position - 1
        } else {
            0
        }

        // Dropping to the bottom and back along it to startPoint gives a contour that filling
        // closes into the area under the run.
        errorAreaPath.lineTo(points[endPoint].x, height.toFloat())
        errorAreaPath.lineTo(startPoint, height.toFloat())

        // maxOf keeps the result at least startDrawValue, so the caller's increment always
        // advances past the start and the outer loop ends.
        return maxOf(endPoint, startDrawValue)
    }

    /**
     * Same construction as drawErrorArea for a run of usable samples, using the opposite strict
     * test.
     */
    private fun drawArea(startDrawValue: Int): Int {
        var position = startDrawValue
        val maxPosition = findPointPosition(rightSelection)

        val startPoint = points[position].x

        selectedAreaPath.moveTo(
            points[position].x,
            points[position].y
        )
        selectedAreaPath.lineTo(
            points[position].x,
            height.toFloat()
        )
        selectedAreaPath.moveTo(
            points[position].x,
            points[position].y
        )

        while (position < maxPosition && points[position].y > maxDegreesInPx && points[position].y < minDegreesInPx
            && !isImpossiblePosition(points[position].x)
        ) {
            selectedAreaPath.lineTo(
                points[position].x,
                points[position].y
            )

            position++
        }

        val endPoint = if (position > 0) {
            position - 1
        } else {
            0
        }

        selectedAreaPath.lineTo(points[endPoint].x, height.toFloat())
        selectedAreaPath.lineTo(startPoint, height.toFloat())

        return maxOf(endPoint, startDrawValue)
    }

    /**
     * Grabs whichever handle is nearer the touch, and marks the selection as manual.
     */
    override fun onDragStart(pointedX: Float) {
        isSetupAuto = false
        this.focusedPoint = findFocusPoint(pointedX)
    }

    /**
     * Rejects a move that would let the left handle reach the right one or the reverse, or that
     * would leave a gap no wider than minimumSelectTimeInPx.
     */
    override fun onDragProgress(pointedX: Float) {
        if (points.isEmpty()
            || ((focusedPoint.x == leftSelection.x
                    && pointedX >= rightSelection.x) || (focusedPoint.x == rightSelection.x
                    && pointedX <= leftSelection.x))
            || isSelectionTooSmall(pointedX)
        ) {
            return
        }

        this.focusedPoint.x = pointedX
        // The handle keeps the touch x but takes the y of the nearest sample, so it stays on the
        // curve.
        this.focusedPoint.y = findSelectedPosition(pointedX)
        invalidate()
        broadcastSelection()
    }

    /**
     * The work is posted so width and height are known. A window whose key equals id is left out
     * of the blocked set, because it is this object's own window; if such a window exists it
     * becomes the selection, otherwise an automatic one is chosen.
     */
    fun setObjectLife(
        coordinate: List<CoordinateGraph>,
        id: String? = null
    ) {
        post {
            leftFirstTimestamp = coordinate.first().timestamp
            rightLastTimestamp = coordinate.last().timestamp

            // The x of the instant 300000 ms after the first sample is used as the minimum
            // selection width in pixels.
            minimumSelectTimeInPx =
                (coordinate.first().timestamp + 300000).timestampToPx(width,
                    leftFirstTimestamp,
                    rightLastTimestamp
                )

            // Blocks the time from the curve's start to sunset and from sunrise to its end.
            addImpossibleTimestamp("sunset", leftFirstTimestamp, sunsetTimestamp)
            addImpossibleTimestamp("sunrise", sunriseTimestamp, rightLastTimestamp)

            val impossibleGraph = impossibleTimestamp.keys.mapNotNull { key ->
                if (key != id) {
                    PointF(
                        impossibleTimestamp[key]!!.first.timestampToPx(width, leftFirstTimestamp, rightLastTimestamp
                        ),
                        impossibleTimestamp[key]!!.second.timestampToPx(width,
                            leftFirstTimestamp,
                            rightLastTimestamp
                        )
                    )
                } else {
                    null
                }
            }

            impossiblePoint = impossibleGraph
            Timber.d(
                LogType.PLAN_MY_NIGHT.log(
                    "Size point impossible = ${impossibleGraph.size}"
                )
            )

            val newPoints = coordinate.map {
                val px =
                    it.timestamp.timestampToPx(width, leftFirstTimestamp, rightLastTimestamp)
                val degrees = it.altitude.degreesToPx(height)

                PointF(px, degrees)
            }

            points = newPoints

            // An empty coordinate list fails at first() above, so this is reached only with at
            // least one point.
            impossibleTimestamp[id]?.let {
                setupAt(it.first, it.second)
            } ?: run {
                resetSelection()
            }
        }
    }

    /**
     * Returns true if any sample from the left index up to, but not including, the right index is
     * out of band, where samples on a bound also count, or if any window overlaps the selection.
     */
    private fun isInImpossiblePoint(
        leftPointer: PointF,
        rightPointer: PointF
    ): Boolean {
        val minPosition: Int = findPointPosition(leftPointer)
        val maxPosition: Int = findPointPosition(rightPointer)

        for (i in minPosition until maxPosition) {
            if (points[i].y <= maxDegreesInPx || points[i].y >= minDegreesInPx) {
                return true
            }
        }

        impossiblePoint.forEach {
            // Three overlap cases: the window starts inside the selection, ends inside it, or
            // covers it entirely.
            if ((leftPointer.x <= it.x && it.x <= rightPointer.x)
                || (leftPointer.x <= it.y && it.y <= rightPointer.x)
                || (it.x <= leftPointer.x && rightPointer.x <= it.y)
            ) {
                return true
            }
        }

        return false
    }

    /**
     * Returns the y of the sample whose x is nearest; a strict comparison keeps the earliest
     * sample on a tie.
     */
    private fun findSelectedPosition(pointedX: Float): Float {
        var pointToX = abs(points.first().x - pointedX)
        var foundPoint = points.first().y

        points.forEach {
            if (pointToX > abs(it.x - pointedX)) {
                pointToX = abs(it.x - pointedX)
                foundPoint = it.y
            }
        }

        return foundPoint
    }

    /**
     * On equal distance the right handle wins.
     */
    private fun findFocusPoint(pointedX: Float): PointF {
        val leftSelectionDistance = abs(leftSelection.x - pointedX)
        val rightSelectionDistance = abs(rightSelection.x - pointedX)

        return if (leftSelectionDistance < rightSelectionDistance) {
            leftSelection
        } else {
            rightSelection
        }
    }

    /**
     * Falls back to the index of the sample with the nearest x, the earliest one on a tie.
     */
    private fun findPointPosition(pointer: PointF): Int {
        // A pointer set on a sample is that sample: with more samples than pixels, several share
        // its x.
        points.indexOf(pointer).takeIf { it >= 0 }?.let { return it }
        var found = 0
        var distanceToPoint = abs(points.first().x - pointer.x)

        points.forEachIndexed { index, point ->
            if (distanceToPoint > abs(point.x - pointer.x)) {
                distanceToPoint = abs(point.x - pointer.x)
                found = index
            }
        }

        return found
    }

    /**
     * Picks the first usable stretch from the left and extends it until the next unusable sample.
     */
    fun resetSelection() {
        val startIndex = findBestStartPosition()
        val endIndex = findBestEndPosition(startIndex + 1)
        setupSelection(startIndex, endIndex)
        isSetupAuto = true
    }

    fun setupAuto() {
        // After an automatic selection it searches past the right handle for the next usable
        // stretch; a result of 0 is read as none found and the search restarts from x 0, so
        // repeated calls step through stretches and then wrap around.
        val startIndex =
            if (isSetupAuto) findBestStartPosition(rightSelection.x).takeIf { it != 0 }
                ?: findBestStartPosition() else findBestStartPosition()
        val endIndex = findBestEndPosition(startIndex + 1)
        setupSelection(startIndex, endIndex)
        isSetupAuto = true
    }

    /**
     * Each timestamp snaps to the sample with the nearest x.
     */
    fun setupAt(
        startTimestamp: Long,
        endTimestamp: Long
    ) {
        val startPx = startTimestamp.timestampToPx(width,
            leftFirstTimestamp,
            rightLastTimestamp
        )

        val endPx =
            endTimestamp.timestampToPx(width,
                leftFirstTimestamp,
                rightLastTimestamp
            )

        val startIndex = points.indexOfAverage(startPx)
        val endIndex = points.indexOfAverage(endPx)

        setupSelection(startIndex, endIndex)
    }

    private fun setupSelection(
        startIndex: Int,
        endIndex: Int
    ) {
        var start = startIndex
        var end = endIndex

        // Clamps the indices. If end fell before start it becomes start + 1, and that span of 1
        // then selects the whole curve, so the index is never read past the end.
        if (end > points.lastIndex) {
            end = points.lastIndex
        } else if (end < start) {
            end = start + 1
        }

        if (start < 0) {
            start = 0
        } else if (start > end) {
            start = end - 1
        }

        // A span of one index or less falls back to the whole curve. Example: start 5 and end 5
        // select index 0 through lastIndex.
        if (end - start <= 1) {
            leftSelection.set(points[0])
            rightSelection.set(points[points.lastIndex])
        } else {
            leftSelection.set(points[start])
            rightSelection.set(points[end])
        }

        invalidate()
        broadcastSelection()
    }

    /**
     * Returns the first index with x past startX where this sample and the next are usable and
     * startHasEnoughSpace holds, or 0 if there is none.
     */
    private fun findBestStartPosition(startX: Float = 0f): Int {
        points.forEachIndexed { index, point ->
            if (point.y > maxDegreesInPx && point.y < minDegreesInPx && !isImpossiblePosition(
                    point.x
                )
                && point.x > startX
                && startHasEnoughSpace(index)
            ) {
                val nextIndex = index + 1
                if (nextIndex < points.size && points[nextIndex].y > maxDegreesInPx
                    && points[nextIndex].y < minDegreesInPx && !isImpossiblePosition(points[nextIndex].x)
                ) {
                    return index
                }
            }
        }

        return 0
    }

    /**
     * Walks forward until x reaches start x plus the minimum width; an unusable sample first, or
     * running out of samples, means there is not enough room.
     */
    private fun startHasEnoughSpace(startAt: Int): Boolean {
        val point = points[startAt].x + minimumSelectTimeInPx

        for (i in startAt until points.size) {
            if (points[i].x >= point) {
                return true
            }
            if (points[i].y < maxDegreesInPx || points[i].y > minDegreesInPx || isImpossiblePosition(
                    points[i].x
                )
            ) {
                break
            }
        }

        return false
    }

    /**
     * This returns the index just before the first out-of-range sample from startAt on. For
     * example, startAt 4 with sample 7 bad gives 6. If the scan reaches the last sample, it
     * returns the last index.
     */
    private fun findBestEndPosition(startAt: Int): Int {
        val lastIndex = points.lastIndex

        if (startAt <= lastIndex) {
            for (i in startAt..lastIndex) {
                if (points[i].y < maxDegreesInPx || points[i].y > minDegreesInPx || isImpossiblePosition(
                        points[i].x
                    )
                ) {
                    // If the sample at startAt is itself unusable, this returns startAt - 1.
                    return i - 1
                }

                if (i == lastIndex) {
                    return lastIndex
                }
            }
        }

        // Reached only when startAt is past the last index.
        return startAt
    }

    private fun isImpossiblePosition(positionX: Float): Boolean {
        impossiblePoint.forEach {
            // Bounds are inclusive at both ends.
            if (positionX >= it.x && positionX <= it.y) {
                return true
            }
        }

        return false
    }

    /**
     * Posted because the conversion needs the laid-out height; minDegrees maps to minDegreesInPx
     * and maxDegrees to maxDegreesInPx.
     */
    fun setLimitObservationDegrees(minDegrees: Double, maxDegrees: Double) {
        post {
            maxDegreesInPx = maxDegrees.degreesToPx(height)
            minDegreesInPx = minDegrees.degreesToPx(height)
            invalidate()
        }
    }

    /**
     * The window takes effect at the next setObjectLife, which rebuilds the pixel intervals.
     */
    fun addImpossibleTimestamp(id: String, startTimestamp: Long, endTimestamp: Long) {
        impossibleTimestamp[id] = Pair(startTimestamp, endTimestamp)
    }

    fun removeAllImpossibleTimestamp() {
        impossibleTimestamp.clear()
    }

    /**
     * This method check minimal time for selection can't be less 5 min
     */
    private fun isSelectionTooSmall(pointedX: Float): Boolean {
        return if (focusedPoint.x == leftSelection.x) {
            abs(rightSelection.x - pointedX) <= minimumSelectTimeInPx
        } else {
            abs(pointedX - leftSelection.x) <= minimumSelectTimeInPx
        }
    }

    /**
     * Reports the pointers first, then the timestamps, with isPossibleToAdd true only when
     * isInImpossiblePoint finds nothing blocking.
     */
    private fun broadcastSelection() {
        val leftSelectionTimestamp = leftSelection.x.pxToTimestamp(width,
            leftFirstTimestamp,
            rightLastTimestamp
        )
        val rightSelectionTimestamp = rightSelection.x.pxToTimestamp(width,
            leftFirstTimestamp,
            rightLastTimestamp
        )

        val isInPoint = isInImpossiblePoint(leftSelection, rightSelection)

        observationTimeListener?.setSelectedPointer(leftSelection, rightSelection)

        observationTimeListener?.setSelectedTimestamp(
            leftSelectionTimestamp,
            rightSelectionTimestamp,
            !isInPoint
        )
    }

    /**
     * Nearest-x search returning the earliest index on a tie; it throws on an empty list.
     */
    private fun List<PointF>.indexOfAverage(position: Float): Int {
        var found = 0
        var averagePoint = abs(first().x - position)

        forEachIndexed { index, pointF ->
            if (averagePoint > abs(pointF.x - position)) {
                averagePoint = abs(pointF.x - position)
                found = index
            }
        }

        return found
    }

    /**
     * Only stores the values; they are applied when setObjectLife's posted block next runs.
     */
    fun setSunLimit(
        sunsetTimestamp: Long,
        sunriseTimestamp: Long
    ) {
        this.sunriseTimestamp = sunriseTimestamp
        this.sunsetTimestamp = sunsetTimestamp
    }

    companion object

    /**
     * Implemented by whoever shows the chosen window; both methods are called on every selection
     * change.
     */
    interface SelectObservationTime {

        fun setSelectedTimestamp(
            start: Long,
            end: Long,
            isPossibleToAdd: Boolean
        )

        fun setSelectedPointer(
            leftPointer: PointF,
            rightPointer: PointF
        )
    }
}
