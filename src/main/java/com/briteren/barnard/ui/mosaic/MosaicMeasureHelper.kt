/*
 * Maps sky positions to pixels in a square mosaic view and back. init sets the origin and
 * projection, and setup or setupScope set the pixel-per-degree scale from the camera's widest
 * field. fromOrigin then projects coordinates to pixel positions around the view centre, and
 * getPositionDebug maps a pixel vector back to equatorial coordinates. Call init and a setup
 * first: until then pxPerDeg is 0, so degreesToPixel returns 0 and pixelToDegrees divides by zero.
 */
package com.briteren.barnard.ui.mosaic

import com.briteren.domain.astro.EquatorialCoordinates
import com.briteren.instruments.sdk.models.status.StellinaCameraInfo
import com.briteren.utils.geometry.AstroGeometry
import com.briteren.utils.geometry.Vector2f
import timber.log.Timber
import kotlin.math.PI

class MosaicMeasureHelper {

    companion object

    private var pxPerDeg: Float = 0f
    internal var size: Int = 0
        private set

    private var viewWidth: Int = 0

    var astroGeometry: AstroGeometry? = null
        private set

    var cameraInfo: StellinaCameraInfo? = null
        private set

    internal var origin: EquatorialCoordinates? = null

    fun init(rightAscension: Double, declination: Double)
    {
        // expects origin coords in equatorial coords

        origin = EquatorialCoordinates(rightAscension, declination)
        astroGeometry = AstroGeometry(origin!!, roll = 0.0)
    }

    fun setup(viewWidth: Int, viewHeight: Int, cameraInfo: StellinaCameraInfo)
    {
        // viewWidth/viewHeight are in px
        if (this.viewWidth == 0)
        {
            this.viewWidth = viewWidth
        }

        val pxPaddingForStrokes = 2

        this.cameraInfo = cameraInfo
        maxWidthDeg = cameraInfo.maxInstrumentField * cameraInfo.widthDeg
        minWidthDeg = cameraInfo.minInstrumentField * cameraInfo.widthDeg
        maxHeightDeg = cameraInfo.maxInstrumentField * cameraInfo.heightDeg
        minHeightDeg = cameraInfo.minInstrumentField * cameraInfo.heightDeg

        // Int divided by Double gives Double. For example, a 1000 px view over a 2.0° widest field
        // gives 500 px per degree.
        pxPerDeg = (this.viewWidth / maxWidthDeg).toFloat()
        // The padding of 2 is added in degrees before scaling. So maxDegreesField 3 at 500 px/deg
        // gives (3 + 2) × 500 = 2500 px.
        size = (pxPerDeg * (cameraInfo.maxDegreesField + pxPaddingForStrokes)).toInt()
    }

    fun setupScope(viewWidth: Int, cameraInfo: StellinaCameraInfo)
    {
        this.cameraInfo = cameraInfo
        maxWidthDeg = cameraInfo.maxInstrumentField * cameraInfo.widthDeg
        minWidthDeg = cameraInfo.minInstrumentField * cameraInfo.widthDeg
        maxHeightDeg = cameraInfo.maxInstrumentField * cameraInfo.heightDeg
        minHeightDeg = cameraInfo.minInstrumentField * cameraInfo.heightDeg

        // Unlike setup, this keeps no earlier width, and size is the view width itself.
        pxPerDeg = (viewWidth / maxWidthDeg).toFloat()
        size = viewWidth
    }

    internal var maxWidthDeg: Double = 0.0
        private set
    internal var minWidthDeg: Double = 0.0
        private set
    internal var maxHeightDeg: Double = 0.0
        private set
    internal var minHeightDeg: Double = 0.0
        private set

    fun getMaxAreaScopeInPx(): Float
    {
        return cameraInfo?.let {
            // Multiplies the height and width in pixels, then scales by maxInstrumentField once
            // more. Returns 0 before any setup.
            degreesToPixel(it.heightDeg)  * degreesToPixel(it.widthDeg) * it.maxInstrumentField.toFloat()
        } ?: 0f
    }
    fun equatorialToVector2(target: EquatorialCoordinates): Vector2f?
    {
        return astroGeometry?.equatorialToVector2(target)
    }

    fun degreesToPixel(value: Number): Float
    {
        return value.toFloat() * pxPerDeg
    }

    fun pixelToDegrees(value: Number): Double
    {
        return value.toDouble() / pxPerDeg
    }

    fun fromOrigin(destination: EquatorialCoordinates?): Vector2f? {
        if (destination != null) {
            val vector2f = equatorialToVector2(destination)
            if (vector2f != null) {
                // we are inverting 'x/y' coords to match android coordinates, where y points "down"
                // destX and destY are in px
                val destX = size / 2 + degreesToPixel(Math.toDegrees(vector2f.x.toDouble()))
                // Sky y is subtracted so that positive y goes up on screen. The projected
                // components are read as radians.
                val destY = size / 2 - degreesToPixel(Math.toDegrees(vector2f.y.toDouble()))

                // The returned vector holds Y in its x slot and X in its y slot.
                return Vector2f(destY, destX)
            }
        }
        return null
    }

    // used for debug
    fun getPositionDebug(vector: Vector2f, rotate: Float): EquatorialCoordinates? {
        // Kotlin's % keeps the sign, so -450 gives -90 before converting to radians.
        val normalizedAngle = Math.toRadians(rotate.toDouble() % 360)
        // 'false': the rotation is applied to the existing position vector
        vector.rotateAroundOrigin(normalizedAngle.toFloat(), false)

        val degToRad = PI / 180.0
        // At 500 px per degree this is about 3.49e-5 radians per pixel.
        val pxToRad = (degToRad / pxPerDeg).toFloat()
        Timber.d("pxToRad is: $pxToRad")

        val vector2f = Vector2f(vector.x * pxToRad, vector.y * pxToRad)
        Timber.d("Vector2f (rad) is : $vector2f")

        val pointOnScope = astroGeometry?.convert2DToPoint(vector2f)
        Timber.d("convert2DToPoint is : $pointOnScope")

        val positionId = pointOnScope?.toEquatorial()
        Timber.d("Final equatorial is : RA ${positionId?.ra}deg /  DE ${positionId?.de}deg")

        return positionId
    }
}
