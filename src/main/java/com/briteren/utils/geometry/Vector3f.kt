package com.briteren.utils.geometry

import com.briteren.domain.astro.EquatorialCoordinates
import com.briteren.domain.astro.HorizontalCoordinates
import kotlin.math.acos
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * A 3D vector of floats; sky positions are unit vectors built from two angles in degrees (right ascension and
 * declination, or azimuth and altitude).
 */
data class Vector3f(var x: Float = 0f, var y: Float = 0f, var z: Float = 0f) {

    fun length(): Float = sqrt(x * x + y * y + z * z)

    fun dot(other: Vector3f): Float = x * other.x + y * other.y + z * other.z

    /** The angle between the two directions, in radians (0 to PI); 0 when either vector is zero. */
    fun angleBetween(other: Vector3f): Float {
        val lengths = length() * other.length()
        if (lengths == 0f) return 0f
        return acos((dot(other) / lengths).coerceIn(-1f, 1f))
    }

    /** Back to right ascension and declination in degrees (right ascension 0 to 360). */
    fun toEquatorial(): EquatorialCoordinates {
        val length = length()
        val ra = Math.toDegrees(atan2(y.toDouble(), x.toDouble())).let { if (it < 0) it + 360 else it }
        val de = if (length == 0f) 0.0 else Math.toDegrees(asin((z / length).toDouble()))
        return EquatorialCoordinates(ra, de)
    }

    companion object {
        private fun fromAngles(longitude: Double, latitude: Double): Vector3f {
            val lon = Math.toRadians(longitude)
            val lat = Math.toRadians(latitude)
            return Vector3f(
                (cos(lat) * cos(lon)).toFloat(),
                (cos(lat) * sin(lon)).toFloat(),
                sin(lat).toFloat()
            )
        }

        fun fromEquatorial(coordinates: EquatorialCoordinates) = fromAngles(coordinates.ra, coordinates.de)

        fun fromHorizontal(coordinates: HorizontalCoordinates) = fromAngles(coordinates.azimuth, coordinates.altitude)
    }
}
