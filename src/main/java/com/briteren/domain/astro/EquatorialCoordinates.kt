/*
 * Holds a sky position as right ascension ra and declination de.
 */
package com.briteren.domain.astro

data class EquatorialCoordinates(
    val ra: Double,
    val de: Double
)
