package com.briteren.utils.geometry

import com.briteren.domain.astro.EquatorialCoordinates
import kotlin.math.asin
import kotlin.math.atan
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Gnomonic (tangent-plane) projection of the sky around [center]: a point of the sky becomes a
 * vector on the plane touching the celestial sphere at the centre, in radians, x towards
 * increasing right ascension and y towards the north pole, the plane turned by the field's roll.
 *
 * @param roll rotation of the field, in degrees
 * @param offsetZ further rotation added to the roll, in degrees
 */
class AstroGeometry(center: EquatorialCoordinates, roll: Double = 0.0, offsetZ: Double = 0.0) {

    /**
     * The projection centre as (ra, de, rotation) in degrees: z is the field rotation.
     */
    val origin = Vector3f(center.ra.toFloat(), center.de.toFloat(), (roll + offsetZ).toFloat())

    private val ra0 = Math.toRadians(center.ra)
    private val de0 = Math.toRadians(center.de)
    private val rotation = Math.toRadians(roll + offsetZ)

    fun equatorialToVector2(target: EquatorialCoordinates): Vector2f {
        val ra = Math.toRadians(target.ra)
        val de = Math.toRadians(target.de)
        val cosC = sin(de0) * sin(de) + cos(de0) * cos(de) * cos(ra - ra0)
        val x = cos(de) * sin(ra - ra0) / cosC
        val y = (cos(de0) * sin(de) - sin(de0) * cos(de) * cos(ra - ra0)) / cosC
        return Vector2f(
            (x * cos(rotation) - y * sin(rotation)).toFloat(),
            (x * sin(rotation) + y * cos(rotation)).toFloat()
        )
    }

    /**
     * The point of the sky (a unit vector) that [vector] of the plane stands for; the inverse of
     * [equatorialToVector2].
     */
    fun convert2DToPoint(vector: Vector2f): Vector3f {
        val x = vector.x * cos(rotation) + vector.y * sin(rotation)
        val y = -vector.x * sin(rotation) + vector.y * cos(rotation)
        val rho = sqrt(x * x + y * y)
        if (rho == 0.0) return Vector3f.fromEquatorial(EquatorialCoordinates(Math.toDegrees(ra0), Math.toDegrees(de0)))
        val c = atan(rho)
        val de = asin(cos(c) * sin(de0) + y * sin(c) * cos(de0) / rho)
        val ra = ra0 + atan2(x * sin(c), rho * cos(de0) * cos(c) - y * sin(de0) * sin(c))
        val raDegrees = Math.toDegrees(ra).let { ((it % 360) + 360) % 360 }
        return Vector3f.fromEquatorial(EquatorialCoordinates(raDegrees, Math.toDegrees(de)))
    }
}
