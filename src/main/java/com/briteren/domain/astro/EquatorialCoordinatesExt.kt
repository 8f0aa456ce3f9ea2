/*
 * Converts equatorial coordinates to altitude and azimuth for an observer's latitude and
 * longitude, using the current UTC time as a Julian date.
 */
@file:JvmName("EquatorialCoordinatesKt")

package com.briteren.domain.astro

import com.briteren.kaa.AAPlus
import com.briteren.utils.convertToJulianDate
import java.util.Calendar
import java.util.TimeZone

fun EquatorialCoordinates.toHorizontalCoordinate(latitude: Double, longitude: Double): HorizontalCoordinates? {
    // Converts for the current UTC time; returns null if the conversion fails
    return try {
        val julianDate = Calendar.getInstance(TimeZone.getTimeZone("UTC")).convertToJulianDate()
        val horizontalDoubles = AAPlus.equatorial2Horizontal(julianDate, ra, de, latitude, longitude, true)
        // The array from equatorial2Horizontal holds azimuth at index 0 and altitude at index 1,
        // so the values are swapped into named fields here.
        val altitude = horizontalDoubles[1]
        val azimuth = horizontalDoubles[0]
        HorizontalCoordinates(altitude = altitude, azimuth = azimuth)
    } catch (ex: Exception) {
        null
    }
}
