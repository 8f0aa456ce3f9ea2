/*
 * Turns a list of sky objects into cached, pixel-placed drawable items and paints them in fixed
 * layers. setup stores the measure helper, computes the limit circle and rebuilds the per-type
 * lists through setupMosaicField. onDraw then walks those lists on each frame without converting
 * coordinates again. Each item carries a normal paint and a disabled paint, and selectedObjectName
 * decides which one getPaint returns. The helper must be set before the lists are built, because
 * every position is converted through measureHelper.fromOrigin at build time.
 */
package com.briteren.barnard.ui.mosaic.field.draw

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.briteren.barnard.R
import com.briteren.barnard.screens.standAlone.mosaic.field.models.MosaicEllipseToDraw
import com.briteren.barnard.screens.standAlone.mosaic.field.models.MosaicObjectToDraw
import com.briteren.barnard.screens.standAlone.mosaic.field.models.MosaicObjectType
import com.briteren.barnard.screens.standAlone.mosaic.field.models.MosaicPathLevel
import com.briteren.barnard.screens.standAlone.mosaic.field.models.MosaicPathToDraw
import com.briteren.barnard.ui.mosaic.MosaicMeasureHelper
import com.briteren.domain.astro.EquatorialCoordinates
import com.briteren.utils.geometry.Vector2f

class MosaicFieldView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,  defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Fallback for all three dimension attributes when the layout does not set them;
         * getDimension returns the value already scaled to pixels.
         */
        const val DEFAULT_ATTRIBUTE_FLOAT = 2.0f
    }

    private var mosaicObjectToDraw: List<MosaicObjectToDraw>? = null
    /**
     * Replaced by setup; onMeasure treats a helper size of 0 as not yet known.
     */
    private var measureHelper = MosaicMeasureHelper()
    /**
     * Stays null until setup, so drawLimit draws nothing before the first setup.
     */
    private var mosaicLimitRect: RectF? = null

    /**
     * Null means nothing is selected and every object uses its normal paint; any other value dims
     * every item whose objectName differs, and the setter invalidates so the change shows at once.
     */
    var selectedObjectName: String? = null
        set(value) {
            field = value
            invalidate()
        }

    // Paint
    private var starRadius = DEFAULT_ATTRIBUTE_FLOAT
    private var strokeWidth = DEFAULT_ATTRIBUTE_FLOAT
    private var shadowStrokeRadius = DEFAULT_ATTRIBUTE_FLOAT

    /**
     * Colours are resolved once at construction, so a theme or configuration change needs a new
     * view to take effect.
     */
    private val galaxyColor = ContextCompat.getColor(context, MosaicObjectType.GALAXY.color)
    private val nebulaColor = ContextCompat.getColor(context, MosaicObjectType.NEBULA.color)
    private val clusterColor = ContextCompat.getColor(context, MosaicObjectType.CLUSTER.color)
    private val starColor = ContextCompat.getColor(context, MosaicObjectType.STAR.color)
    private val nebulaStartColor = ContextCompat.getColor(context, R.color.mosaic_nebula_gradient_start)
    private val nebulaEndColor = ContextCompat.getColor(context, R.color.mosaic_nebula_gradient_end)
    private val disabledColor = ContextCompat.getColor(context, R.color.mosaic_disabled)
    private val disabledShadowColor = ContextCompat.getColor(context, R.color.grey_soft)
    private val mosaicLimitColor = ContextCompat.getColor(context, R.color.mosaic_field_circle)

    // limit
    private val mosaicLimitPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = mosaicLimitColor
        it.strokeWidth = 3f
        it.style = Paint.Style.STROKE
    }

    // Object to draw
    private val galaxies = mutableListOf<MosaicEllipseItem<RectF>>()
    private val nebulas = mutableListOf<MosaicEllipseItem<RectF>>()
    private val clusters = mutableListOf<MosaicEllipseItem<RectF>>()
    private val stars = mutableListOf<MosaicEllipseItem<Vector2f>>()
    private val others = mutableListOf<MosaicEllipseItem<RectF>>()
    private val nebulaBackgroundPaths = mutableListOf<MosaicEllipseItem<Path>>()
    private val nebulaHighlightPaths = mutableListOf<MosaicEllipseItem<Path>>()

    /**
     * Runs after the property initializers above, so it overwrites the default radius and widths
     * before any item is built.
     */
    init {
        initAttributes(attrs, defStyleAttr)
    }

    fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val typdArray =
            context.obtainStyledAttributes(attrs, R.styleable.MosaicFieldView, defStyleAttr, 0)
        starRadius =
            typdArray.getDimension(R.styleable.MosaicFieldView_starsRadius, DEFAULT_ATTRIBUTE_FLOAT)
        shadowStrokeRadius = typdArray.getDimension(
            R.styleable.MosaicFieldView_strokeShadowRadius,
            DEFAULT_ATTRIBUTE_FLOAT
        )
        strokeWidth =
            typdArray.getDimension(R.styleable.MosaicFieldView_strokeWidth, DEFAULT_ATTRIBUTE_FLOAT)
        // The typed array must be recycled once read and cannot be used after this call.
        typdArray.recycle()
    }

    /**
     * The helper is stored first because setupMosaicField converts every position with it;
     * requestLayout makes onMeasure pick up the new helper size.
     */
    fun setup(measureHelper: MosaicMeasureHelper, objectToDraw: List<MosaicObjectToDraw>) {
        this.measureHelper = measureHelper
        mosaicObjectToDraw = objectToDraw
        // start is size/2 - size/2 = 0 and end is size/2 + size/2 = size, so a size of 800 gives
        // RectF(0, 0, 800, 800), a circle inscribed in the square view.
        mosaicLimitRect = measureHelper.size.toFloat().let { size ->
            val start = (size / 2f).let { it - it }
            val end = (size / 2f).let { it + it }
            RectF(start, start, end, end)
        }
        setupMosaicField(objectToDraw)
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With a known size the view is a square of that many pixels, whatever the parent's specs
        // allow.
        if (measureHelper.size != 0) {
            setMeasuredDimension(measureHelper.size, measureHelper.size)
        } else {
            setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Layers from bottom to top: filled nebula backgrounds, then outlined galaxies, nebulas,
     * clusters and other ellipses, then nebula highlight strokes, then star dots, and last the
     * limit circle.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // draw nebula background
        nebulaBackgroundPaths.forEach { item ->
            canvas.drawPath(item.point, getPaint(item = item))
        }

        // draw all object
        drawOval(items = galaxies, canvas = canvas)
        drawOval(items = nebulas, canvas = canvas)
        drawOval(items = clusters, canvas = canvas)
        drawOval(items = others, canvas = canvas)

        // draw nebula highlight
        nebulaHighlightPaths.forEach { item ->
            canvas.drawPath(item.point, getPaint(item = item))
        }

        // draw other stars
        stars.forEach {
            // Every star uses the same starRadius at draw time; only its centre is stored in the
            // item.
            canvas.drawCircle(it.point.x, it.point.y, starRadius, getPaint(item = it))
        }

        drawLimit(canvas)
    }

    fun drawLimit(canvas: Canvas) {
        mosaicLimitRect?.let { canvas.drawOval(it, mosaicLimitPaint) }
    }

    /**
     * With selection "A", an item named "B" gets disablePaint and an item named "A" gets paint;
     * all items sharing a name, such as several paths of one object, light up together.
     */
    fun <T> getPaint(item: MosaicEllipseItem<T>): Paint {
        return if (selectedObjectName != null && selectedObjectName !=
            item.mosaicObject.objectName
        ) {
            item.disablePaint
        } else {
            item.paint
        }
    }

    /**
     * Each oval is rotated about its own centre between save and restore, so one item's rotation
     * never carries over to the next. The angle is negated because a positive Canvas rotation
     * turns clockwise; a missing ellipse means no rotation. Example: bounds (100, 50)-(140, 70)
     * rotate about (120, 60).
     */
    fun drawOval(items: List<MosaicEllipseItem<RectF>>, canvas: Canvas) {
        items.forEach { item ->
            canvas.save()
            val centerX = item.point.left + (item.point.right - item.point.left) / 2
            val centerY = item.point.top + (item.point.bottom - item.point.top) / 2
            canvas.rotate(-(item.mosaicObject.ellipse?.angle ?: 0f), centerX, centerY)
            canvas.drawOval(item.point, getPaint(item = item))
            canvas.restore()
        }
    }

    private fun setupMosaicField(objectToDraw: List<MosaicObjectToDraw>) {
        // Clearing first keeps a repeated setup from stacking duplicate items.
        clearView()
        objectToDraw.forEach { objectToDraw ->
            if (objectToDraw.path != null) {
                addPath(objectToDraw)
            } else {
                when (objectToDraw.displayType) {
                    MosaicObjectType.GALAXY -> {
                        addGalaxy(objectToDraw)
                    }
                    MosaicObjectType.NEBULA -> {
                        addNebula(objectToDraw)
                    }
                    MosaicObjectType.CLUSTER -> {
                        addCluster(objectToDraw)
                    }
                    MosaicObjectType.STAR -> {
                        addStar(objectToDraw)
                    }
                    else -> {
                        // Any other type falls through to addOther, which draws it as an ellipse
                        // or a dot depending on its data.
                        addOther(objectToDraw)
                    }
                }
            }
        }
    }

    // Nebula
    fun addNebula(mosaicObject: MosaicObjectToDraw) {
        // createMosaicEllipse returns null when position or ellipse is missing, and such an object
        // is dropped without any trace; the galaxy and cluster variants below behave the same way.
        val item = createMosaicEllipse(mosaicObject, nebulaColor)
        item?.let { nebulas.add(item) }
    }

    // Galaxy
    fun addGalaxy(mosaicObject: MosaicObjectToDraw) {
        val item = createMosaicEllipse(mosaicObject, galaxyColor)
        item?.let { galaxies.add(item) }
    }

    // Cluster
    fun addCluster(mosaicObject: MosaicObjectToDraw) {
        val item = createMosaicEllipse(mosaicObject, clusterColor)
        item?.let { clusters.add(item) }
    }

    // Path
    fun addPath(mosaicObject: MosaicObjectToDraw) {
        // Each BACKGROUND or HIGHLIGHT path becomes its own item tied to the same object, so
        // selection treats them as one.
        mosaicObject.path?.let { mosaicPaths ->
            mosaicPaths.forEach { path ->
                when (path.level) {
                    MosaicPathLevel.BACKGROUND -> {
                        nebulaBackgroundPaths.add(
                            createNebulaBackground(
                                mosaicObject = mosaicObject,
                                mosaicPath = path
                            )
                        )
                    }
                    MosaicPathLevel.HIGHLIGHT -> {
                        nebulaHighlightPaths.add(
                            createNebulaHighlight(
                                mosaicObject = mosaicObject,
                                mosaicPath = path
                            )
                        )
                    }
                    // a TEXT path only places the object's label (MosaicHUDView)
                    MosaicPathLevel.TEXT -> Unit
                }
            }
        }
    }

    /**
     * coordinates must not be empty, because first() throws on an empty list. The path moves to
     * the first point and then draws lines to every point, including the first again; points for
     * which fromOrigin returns null are skipped. Y bounds are tracked to size the gradient.
     */
    fun createNebulaBackground(
        mosaicObject: MosaicObjectToDraw,
        mosaicPath: MosaicPathToDraw
    ): MosaicEllipseItem<Path> {
        var maxY: Float = -1f
        var minY: Float = -1f
        val path = Path().also { path ->
            measureHelper.fromOrigin(mosaicPath.coordinates.first())?.let { relativePosition ->
                path.moveTo(relativePosition.x, relativePosition.y)
            }
            mosaicPath.coordinates.forEach { coordinates ->
                measureHelper.fromOrigin(coordinates)?.let { relativePosition ->
                    if (maxY == -1f || maxY < relativePosition.y) {
                        maxY = relativePosition.y
                    }
                    if (minY == -1f || minY > relativePosition.y) {
                        minY = relativePosition.y
                    }
                    path.lineTo(relativePosition.x, relativePosition.y)
                }
            }
        }

        val paint = Paint(Paint.ANTI_ALIAS_FLAG).also { paint ->
            paint.shader = LinearGradient(0f, minY, 0f, maxY, nebulaStartColor, nebulaEndColor, Shader.TileMode.CLAMP)
            // The INNER blur softens the fill inward from its edge; shadowStrokeRadius must stay
            // above 0, because BlurMaskFilter rejects a radius that is not positive.
            paint.maskFilter = BlurMaskFilter(shadowStrokeRadius, BlurMaskFilter.Blur.INNER)
            paint.style = Paint.Style.FILL
        }

        val disablePaint = Paint(Paint.ANTI_ALIAS_FLAG).also { paint ->
            paint.color = disabledColor
            paint.maskFilter = BlurMaskFilter(shadowStrokeRadius, BlurMaskFilter.Blur.INNER)
            paint.setShadowLayer(shadowStrokeRadius, 0f, 0f, disabledShadowColor)
            paint.style = Paint.Style.FILL
        }

        return MosaicEllipseItem(mosaicObject, path, paint, disablePaint, mosaicPath)
    }

    /**
     * Builds the same polyline as createNebulaBackground but strokes it rather than filling it, so
     * the outline stays open unless the last coordinate repeats the first.
     */
    fun createNebulaHighlight(
        mosaicObject: MosaicObjectToDraw,
        mosaicPath: MosaicPathToDraw
    ): MosaicEllipseItem<Path> {
        val path = Path().also { path ->
            measureHelper.fromOrigin(mosaicPath.coordinates.first())?.let { relativePosition ->
                path.moveTo(relativePosition.x, relativePosition.y)
            }
            mosaicPath.coordinates.forEach { coordinates ->
                measureHelper.fromOrigin(coordinates)?.let { relativePosition ->
                    path.lineTo(relativePosition.x, relativePosition.y)
                }
            }
        }

        val paint = Paint(Paint.ANTI_ALIAS_FLAG).also { paint ->
            paint.color = nebulaColor
            // A strokeWidth of 4 gives a 2.6-pixel line, thinner than the 3-pixel ellipse
            // outlines.
            paint.strokeWidth = strokeWidth * .65f
            paint.style = Paint.Style.STROKE
            // A shadow in the stroke's own colour with zero offset draws as a glow around the
            // line.
            paint.setShadowLayer(shadowStrokeRadius, 0f, 0f, nebulaColor)
        }

        val disablePaint = Paint(Paint.ANTI_ALIAS_FLAG).also { paint ->
            paint.color = disabledColor
            paint.strokeWidth = strokeWidth * .65f
            paint.style = Paint.Style.STROKE
            paint.setShadowLayer(shadowStrokeRadius, 0f, 0f, disabledShadowColor)
        }

        return MosaicEllipseItem(mosaicObject, path, paint, disablePaint, mosaicPath)
    }

    // Stars
    fun addStar(mosaicObject: MosaicObjectToDraw) {
        // A star is added only when it has a position and fromOrigin converts it to a non-null
        // point.
        mosaicObject.position?.let { starPosition ->
            measureHelper.fromOrigin(starPosition)?.let { position ->
                val star = createMosaicStar(mosaicObject, position)
                stars.add(star)
            }
        }
    }

    // Draw other
    fun addOther(mosaicObject: MosaicObjectToDraw) {
        // Other types with an ellipse are outlined in the star colour; without one they are drawn
        // as a star dot at the converted position.
        mosaicObject.position?.let { starPosition ->
            measureHelper.fromOrigin(starPosition)?.let { position ->
                if (mosaicObject.ellipse != null) {
                    createMosaicEllipse(mosaicObject, starColor)?.let { others.add(it) }
                } else {
                    stars.add(createMosaicStar(mosaicObject, position))
                }
            }
        }
    }

    // Create
    fun getMosaicEllipse(
        position: EquatorialCoordinates,
        ellipse: MosaicEllipseToDraw
    ): RectF? {
        // ellipse.x and ellipse.y are full width and height in degrees, converted to pixels and
        // centred on the position. With centre (200, 150), width 40 and height 20, the result is
        // RectF(180, 140, 220, 160).
        val centerPosition = measureHelper.fromOrigin(position)

        return if (centerPosition != null) {
            val correctY = measureHelper.degreesToPixel(value = ellipse.y)
            val correctX = measureHelper.degreesToPixel(value = ellipse.x)
            val startX = centerPosition.x - correctX / 2
            val startY = centerPosition.y - correctY / 2
            RectF(startX, startY, startX + correctX, startY + correctY)
        } else {
            null
        }
    }

    fun createMosaicStar(
        objectToDraw: MosaicObjectToDraw,
        position: Vector2f
    ): MosaicEllipseItem<Vector2f> {
        // FILL_AND_STROKE with the default stroke width fills the circle, and the same-colour
        // shadow adds a glow of shadowStrokeRadius.
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).also { paint ->
            paint.color = starColor
            paint.setShadowLayer(shadowStrokeRadius, 0f, 0f, starColor)
            paint.style = Paint.Style.FILL_AND_STROKE
        }

        val disablePaint = Paint(Paint.ANTI_ALIAS_FLAG).also { paint ->
            paint.color = disabledColor
            paint.setShadowLayer(shadowStrokeRadius, 0f, 0f, disabledShadowColor)
            paint.style = Paint.Style.FILL_AND_STROKE
        }

        return MosaicEllipseItem(objectToDraw, position, paint, disablePaint)
    }

    fun createMosaicEllipse(
        objectToDraw: MosaicObjectToDraw,
        strokeColor: Int
    ): MosaicEllipseItem<RectF>? {
        // Both position and ellipse are required; if fromOrigin cannot place the centre, an empty
        // RectF at the origin is used and the item is still returned rather than dropped.
        return if (objectToDraw.position != null && objectToDraw.ellipse != null) {
            val mosaicEllipse = getMosaicEllipse(
                position = objectToDraw.position,
                ellipse = objectToDraw.ellipse
            ) ?: RectF()

            val paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
                it.color = strokeColor
                // A strokeWidth of 4 gives a 3-pixel outline.
                it.strokeWidth = strokeWidth.times(0.75f)
                it.setShadowLayer(shadowStrokeRadius, 0f, 0f, strokeColor)
                it.style = Paint.Style.STROKE
            }

            val disableStroke = Paint(Paint.ANTI_ALIAS_FLAG).also { paint ->
                paint.color = disabledColor
                paint.strokeWidth = strokeWidth.times(0.75f)
                paint.setShadowLayer(shadowStrokeRadius, 0f, 0f, disabledShadowColor)
                paint.style = Paint.Style.STROKE
            }

            MosaicEllipseItem(objectToDraw, mosaicEllipse, paint, disableStroke)
        } else {
            null
        }
    }

    /**
     * Clearing the selection returns every item to its normal paint.
     */
    fun resetObjectFocus() {
        selectedObjectName = null
        invalidate()
    }

    /**
     * Empties all seven item lists but does not invalidate; setup follows it with a rebuild and
     * requestLayout.
     */
    fun clearView() {
        galaxies.clear()
        clusters.clear()
        stars.clear()
        nebulas.clear()
        others.clear()
        nebulaBackgroundPaths.clear()
        nebulaHighlightPaths.clear()
    }

    /**
     * Paints are built once per item at setup, so drawing allocates none. out T makes the class
     * covariant, and being a data class, equality compares the object, the geometry, both paints
     * and the private path.
     */
    data class MosaicEllipseItem<out T>(
        val mosaicObject: MosaicObjectToDraw,
        val point: T,
        val paint: Paint,
        val disablePaint: Paint,
        private val mosaicPath: MosaicPathToDraw? = null
    )
}
