/*
 * Draws a constellation's connecting lines and stars, plus a set of catalog objects, and lets a
 * tap select the nearest object. setData stores the data and calls init, which projects every star
 * and object through AstroGeometry centred on the constellation's target coordinates. It then
 * normalizes the points so the larger extent spans 0 to 1. onDraw fits that normalized box into
 * the padded view and saves viewScale and the offsets, which onTouchEvent reuses to map a touch
 * back into normalized space. Taps are therefore mapped with whatever values the latest draw left.
 * Selecting an object redraws the view and notifies the callback.
 */
package com.briteren.barnard.ui.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.briteren.barnard.R
import com.briteren.catalog.data.entities.Constellation.ConstellationWithStars
import com.briteren.catalog.data.entities.Constellation.Shape
import com.briteren.catalog.data.model.CatalogObject
import com.briteren.domain.astro.EquatorialCoordinates
import com.briteren.utils.geometry.AstroGeometry
import com.briteren.utils.geometry.Vector2f
import timber.log.Timber
import kotlin.math.max
import kotlin.math.min

class ConstellationView(context: Context, attrs: AttributeSet) : View(context, attrs) {
    interface ObjectSelectedCallback{
        fun onObjectSelected(obj: CatalogObject)
    }
    var offsetX = 0F
    var offsetY = 0F
    /**
     * Written by onDraw and read by onTouchEvent; together with offsetX and offsetY it maps a
     * normalized point to pixels as offset + v * viewScale.
     */
    var viewScale = 0F
    /**
     * Normalized content size from init; one of the two is always 1.
     */
    var v2Width = 0.0
    var v2Height = 0.0

    var constellation: ConstellationWithStars? = null
    var objects: List<CatalogObject>? = null
    private var astroGeometry: AstroGeometry? = null

    /**
     * Normalized position per star or object id; stars and objects share this one map.
     */
    private val idTov2 = hashMapOf<String, Vector2f>()
    /**
     * The setter invalidates so the highlight moves on the next draw.
     */
    var selected: CatalogObject? = null
        set(value) {
            field = value
            this.invalidate()
        }

    private val starPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.white)
        strokeWidth = 2f
        textSize = 28f
        style = Paint.Style.FILL_AND_STROKE
    }
    private val dsoPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.briteren_blue)
        strokeWidth = 2f
        textSize = 28f
        style = Paint.Style.STROKE
    }
    private val selectedDsoPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.briteren_blue)
        strokeWidth = 2f
        textSize = 28f
        style = Paint.Style.FILL_AND_STROKE
    }
    private val constellationLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColor(R.color.white_50)
        strokeWidth = 1.0f
        textSize = 28f
        style = Paint.Style.FILL_AND_STROKE
    }

    val MIN_STAR_RADIUS = 2.0f
    val MAX_STAR_RADUIS = 6.0f
    val MAG_Min = -1.46f
    val LOW_MAGNITUDE_THRESHOLD = 4.0f
    var onObjectSelectedCallback: ObjectSelectedCallback? = null

    fun init() {
        constellation?.let { cons ->
            astroGeometry = AstroGeometry(
                center = EquatorialCoordinates(
                    ra = cons.constellation.targetRa,
                    de = cons.constellation.targetDe,
                ),
                offsetZ = 0.0
            )
            // Objects are added after stars, so an object whose id matches a star replaces that
            // star's entry.
            val rawPoints = hashMapOf<String, EquatorialCoordinates>()
            cons.stars.forEach { star ->
                rawPoints[star.id] = EquatorialCoordinates(
                    ra = star.ra,
                    de = star.de,
                )
            }
            objects?.forEach { obj ->
                rawPoints[obj.id] = EquatorialCoordinates(
                    ra = obj.rightAscension!!,
                    de = obj.declination!!,
                )
            }
            // The first point seeds all four bounds, so no sentinel extremes are needed.
            var firstItem = true
            var minX = 0f
            var maxX = 0f
            var minY = 0f
            var maxY = 0f
            rawPoints.forEach { (id, eq) ->
                val v2 = astroGeometry!!.equatorialToVector2(eq)
                idTov2[id] = v2
                if (firstItem) {
                    firstItem = false
                    minX = v2.x
                    maxX = v2.x
                    minY = v2.y
                    maxY = v2.y
                } else {
                    if (v2.x < minX) {
                        minX = v2.x
                    }
                    if (v2.x > maxX) {
                        maxX = v2.x
                    }
                    if (v2.y < minY) {
                        minY = v2.y
                    }
                    if (v2.y > maxY) {
                        maxY = v2.y
                    }
                }
            }
            val xOffset = maxX - minX
            val yOffset = maxY - minY
            // Dividing by the larger extent keeps the aspect ratio; extents 0.4 by 0.2 give scale
            // 2.5, v2Width 1.0 and v2Height 0.5.
            val scale = (1 / max(xOffset, yOffset)).toFloat()
            v2Width = (xOffset * scale).toDouble()
            v2Height = (yOffset * scale).toDouble()
            // Shifting by the minimum and scaling puts every point inside 0..v2Width by
            // 0..v2Height.
            idTov2.forEach { (id, v2) ->
                idTov2[id] = Vector2f((v2.x - minX) * scale, (v2.y - minY) * scale)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Only ACTION_DOWN is handled; returning true consumes it, while any other action or an
        // empty object list returns false.
        if(objects?.isNotEmpty() == true && event!!.action == MotionEvent.ACTION_DOWN){
            Timber.d(viewScale.toString())
            // Inverts the onDraw mapping, so the touch is compared in normalized units.
            val eventNormX = (event.x - offsetX) / viewScale
            val eventNormY = (event.y - offsetY) / viewScale
            // Squared distance threshold; shrinks so the closest object wins
            var criticeDistance = 0.04f
            var found: CatalogObject? = null

            objects?.forEach { obj ->
                idTov2[obj.id]?.let { v2 ->
                    val relatibveDistanceX = (v2.x - eventNormX)
                    val relatibveDistanceY = (v2.y - eventNormY)
                    val distance = relatibveDistanceX * relatibveDistanceX + relatibveDistanceY * relatibveDistanceY
                    if (distance < criticeDistance) {
                        found = obj
                        criticeDistance = distance
                    }

                }
            }
            // Tapping the already selected object neither reassigns it nor fires the callback
            // again.
            if(found != null && found != selected){
                selected = found
                onObjectSelectedCallback?.onObjectSelected(found!!)
            }
            return true
        }
        return false
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Padding is 5% of the width on each side and is applied to both axes; width 1000 gives
        // pad 100 and w 900.
        val pad = 2 * width * 0.05f
        val h = height - pad
        val w = width - pad

        // Marker radii shrink in proportion when the padded width is under 600 px and never grow
        // above their base size.
        val scale = min(1f, w.toFloat() / 600f)
        // When the view is relatively wider than the content, height limits the scale and the
        // content is centred horizontally; otherwise width limits it. With w 900, h 600 and
        // content 1.0 by 0.5, 1.5 is not above 2, so viewScale is 900 and offsetY is 50 + (600 -
        // 450) / 2 = 125.
        if (w / h > v2Width / v2Height) {
            viewScale = h / v2Height.toFloat()
            offsetX = pad / 2 + (w - v2Width.toFloat() * viewScale) * 0.5f
            offsetY = pad / 2
        } else {
            viewScale = w / v2Width.toFloat()
            offsetX = pad / 2
            offsetY = pad / 2 + (h - v2Height.toFloat() * viewScale) * 0.5f
        }

        constellation?.let { cons ->
            val constStarPath = getConstellationPath(cons.shapes, offsetX, offsetY, viewScale)
            canvas.drawPath(constStarPath, constellationLinePaint)
        }

        constellation?.stars?.forEach { star ->
            val v2 = idTov2[star.id] ?: Vector2f()
            val x = offsetX + v2.x * viewScale
            val y = offsetY + v2.y * viewScale

            var radius = MIN_STAR_RADIUS;
            // Lower magnitude means brighter; stars at or below the threshold get a radius
            // interpolated between MIN and MAX. Magnitude 1.27 gives alpha 1 - 2.73 / 5.46 = 0.5
            // and radius 4, while magnitudes below MAG_Min push alpha above 1.
            if (star.absoluteMagnitude <= LOW_MAGNITUDE_THRESHOLD) {
                val alpha = 1f - (star.absoluteMagnitude.toFloat() - MAG_Min) / (LOW_MAGNITUDE_THRESHOLD - MAG_Min)
                radius = (1f - alpha) * MIN_STAR_RADIUS + alpha * MAX_STAR_RADUIS
            }
            canvas?.drawCircle(x, y, radius* scale, starPaint)
        }

        objects?.forEach { obj ->
            val v2 = idTov2[obj.id] ?: Vector2f()
            val x = offsetX + v2.x * viewScale
            val y = offsetY + v2.y * viewScale
            // The selected object is drawn filled; the others are drawn as outlines.
            if(selected != null && selected!!.id == obj.id){
                canvas?.drawCircle(x, y, 20 * scale, selectedDsoPaint)
            }else {
                canvas?.drawCircle(x, y, 20 * scale, dsoPaint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    /**
     * Each shape is one segment between two star ids; moveTo starts every segment separately, and
     * a shape with an unknown id is skipped.
     */
    fun getConstellationPath(shapes: List<Shape>, offsetX: Float, offsetY: Float, scale: Float) = Path().apply {
        shapes.forEach { shape ->
            val v2StarA = idTov2[shape.star1]
            val v2StarB = idTov2[shape.star2]
            if (v2StarA != null && v2StarB != null) {
                moveTo(offsetX + (v2StarA.x) * scale, offsetY + (v2StarA.y) * scale)
                lineTo(offsetX + (v2StarB.x) * scale, offsetY + (v2StarB.y) * scale)
            }
        }
    }


    /**
     * Data must arrive through this method so the projection in init runs before the redraw.
     */
    fun setData(constellation: ConstellationWithStars, objects: List<CatalogObject>?, onObjectSelectedCallback: ObjectSelectedCallback?){
        this.constellation = constellation
        this.objects = objects
        this.onObjectSelectedCallback = onObjectSelectedCallback
        init()
        invalidate()
    }
}
