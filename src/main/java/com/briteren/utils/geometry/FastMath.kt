package com.briteren.utils.geometry

/**
 * Sine and cosine of angles in degrees, the unit of View rotations and touch gestures.
 */
object FastMath {
    fun sin(degrees: Float): Float = kotlin.math.sin(Math.toRadians(degrees.toDouble())).toFloat()

    fun cos(degrees: Float): Float = kotlin.math.cos(Math.toRadians(degrees.toDouble())).toFloat()
}
