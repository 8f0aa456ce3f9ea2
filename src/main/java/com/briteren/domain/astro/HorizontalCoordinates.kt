/*
 * Holds a position as altitude and azimuth, filled by toHorizontalCoordinate.
 */
package com.briteren.domain.astro

data class HorizontalCoordinates(
    val altitude: Double,
    val azimuth: Double
)
