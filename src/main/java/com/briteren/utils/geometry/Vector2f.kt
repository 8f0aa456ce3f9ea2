package com.briteren.utils.geometry

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * A 2D vector of floats (screen pixels, or radians on a projected sky). Methods ending in Local change this vector
 * and return it; the others return a new vector.
 */
data class Vector2f(var x: Float = 0f, var y: Float = 0f) {

    constructor(other: Vector2f) : this(other.x, other.y)

    fun set(x: Float, y: Float): Vector2f {
        this.x = x
        this.y = y
        return this
    }

    fun add(other: Vector2f) = Vector2f(x + other.x, y + other.y)

    fun addLocal(other: Vector2f): Vector2f = set(x + other.x, y + other.y)

    fun subtract(other: Vector2f) = Vector2f(x - other.x, y - other.y)

    fun length(): Float = sqrt(x * x + y * y)

    /** A zero vector stays zero. */
    fun normalize(): Vector2f = Vector2f(this).normalizeLocal()

    fun normalizeLocal(): Vector2f {
        val length = length()
        return if (length == 0f) this else set(x / length, y / length)
    }

    /** The signed angle, in radians, that turns this vector onto [other] (counter-clockwise is positive). */
    fun angleBetween(other: Vector2f): Float = (atan2(other.y, other.x) - atan2(y, x))

    /** Turns this vector about the origin by [angle] radians, clockwise when [clockwise] is true. */
    fun rotateAroundOrigin(angle: Float, clockwise: Boolean): Vector2f {
        val a = if (clockwise) -angle else angle
        val c = cos(a)
        val s = sin(a)
        return set(c * x - s * y, s * x + c * y)
    }
}
