package com.briteren.barnard.utils

import android.icu.text.MeasureFormat
import android.icu.util.Measure
import android.icu.util.MeasureUnit
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.round

object UnitsUtils {

    fun secondsToString(seconds: Long): String {
        // For example, 3725 gives 1:02:05 and 125 gives 2:05. Hours are shown only when non-zero.
        val secondsLeft = TimeUnit.SECONDS.toSeconds(seconds) % 60
        val hours = TimeUnit.SECONDS.toHours(seconds)
        val minutes = TimeUnit.SECONDS.toMinutes(seconds) % 60
        val formattedTime = if (hours > 0) {
            String.format("%d:%02d:%02d", hours, minutes, secondsLeft)
        } else {
            String.format("%d:%02d", minutes, secondsLeft)
        }
        return formattedTime
    }

    data class HourMinSec(
        val hours: Int,
        val minutes: Int,
        val secondes: Int
    )

    /**
     * Converts an Equatorial Coordinate right ascension representation in decimal degrees to
     * hours minutes and seconds.
     *   24h = 360 degrees = 2PI rad
     *  ra = (ra * 24) / 360
     *
     *  @param ra: The equatorial coordinate right ascension in decimal degrees
     *  @return the right ascension as hours, minutes and seconds
     */
    fun raToHourMinSec(ra: Double) = abs(ra).times(24).div(360).run {
        /**
         * The sign of ra is dropped. For example, 37.5 degrees is 2.5 h, which gives 2h 30m 0s.
         */
        val hours = floor(this)
        val minutes = floor((this - hours).times(60))
        val seconds = round(((this - hours).times(60) - minutes).times(60))

        /**
         * Rounded seconds can reach 60. They are carried as one extra minute with zero seconds,
         * and 60 minutes carry into the next hour.
         */
        if (seconds == 60.0) {
            if (minutes == 59.0) HourMinSec((hours.toInt() + 1) % 24, 0, 0)
            else HourMinSec(hours.toInt(), minutes.toInt() + 1, 0)
        } else {
            HourMinSec(hours.toInt(), minutes.toInt(), seconds.toInt())
        }
    }

    data class DegMinSec(
        val positive: Boolean,
        val degres: Int,
        val minutes: Int,
        val secondes: Int
    )

    /**
     * Convert an Equatorial Coordinate declination representation in decimal degrees to
     * degrees, minutes and seconds.
     *
     * @param de: The equatorial coordinate declination in decimal degrees
     * @return the sign of the declination with its degrees, minutes and seconds
     */
    fun deToDegMinSec(de: Double) = abs(de).run {
        /**
         * Only the magnitude is split, and the sign is returned as de > 0, so zero reports not
         * positive. For example, -12.25 gives false and 12 degrees 15' 0".
         */
        val degres = floor(this)
        val minutes = floor((this - degres).times(60))
        val seconds = round(((this - degres).times(60) - minutes).times(60))

        if (seconds == 60.0) {
            if (minutes == 59.0) DegMinSec(de > 0, degres.toInt() + 1, 0, 0)
            else DegMinSec(de > 0, degres.toInt(), minutes.toInt() + 1, 0)
        } else {
            DegMinSec(de > 0, degres.toInt(), minutes.toInt(), seconds.toInt())
        }
    }

    fun degMinSecToDe(degres: Int, minutes: Int, secondes: Int, positive: Boolean): Double {
        return if (positive) {
            // For example, 12, 15, 0, true gives 12 + 900/3600 = 12.25. When negative, the sign
            // applies to the whole value.
            degres + (minutes * 60.0 + secondes).div(3600.0)
        } else {
            -degres - (minutes * 60.0 + secondes).div(3600.0)

        }
    }

    fun hourMinSecToRa(hours: Int, minutes: Int, secondes: Int, positive: Boolean): Double {
        return if (positive) {
            // 86400 seconds of time span 360 degrees. For example, 2h 30m 0s is 9000 s, which
            // gives 37.5 degrees.
            360.0 * ((hours * 60.0 + minutes) * 60.0 + secondes) / 86400.0
        } else {
            -360.0 * ((hours * 60.0 + minutes) * 60.0 + secondes) / 86400.0
        }
    }

    /**
     * function converts given speed in m/s to km/h
     */
    fun metersPerSecondToKilometersPerHour(inSI: Double) = inSI * 3.6

    /**
     * function converts given speed in m/s to mile/h
     */
    fun metersPerSecondToMilesPerHour(inSI: Double) = inSI * 2.237

    /**
     * function converts given speed in m/s to knots
     */
    fun metersPerSecondToKnots(inSI: Double) = inSI * 1.944

    /**
     * function converts given distance in light-year (ly) to km
     * 1 ly = 9,4607304725808✕10¹² km
     */
    fun lightYearToKm(inLyValue: Double) = inLyValue * 9.4607304725808E15 / 1000

    /**
     * function converts Celsius to Fahrenheit
     */
    fun celsiusToFahrenheit(celsius: Double) = (celsius * 1.8) + 32

    /**
     * function converts in a user-friendly format given distance in meters
     */
    fun formatDistance(distanceInMeters: Double, locale: Locale = Locale.getDefault()): String {
        val formatterWidth = MeasureFormat.FormatWidth.SHORT
        val formatter = MeasureFormat.getInstance(locale, formatterWidth)
        val countryCode = locale.country
        // US, LR and MM get miles and feet. Every other country code, including an empty one, gets
        // metric.
        val metricLabeling = !listOf("US", "LR", "MM").contains(countryCode.uppercase())

        val measure: Measure = if (metricLabeling) {
            when {
                // Values from 1000 m up are shown in kilometres, so 2500 m gives 2.5 km.
                distanceInMeters >= 1000.0 -> {
                    val valueInKilometers = distanceInMeters / 1000
                    Measure(valueInKilometers, MeasureUnit.KILOMETER)
                }
                else -> {
                    Measure(distanceInMeters, MeasureUnit.METER)
                }
            }
        } else {
            val valueInMiles = distanceInMeters / 1609.344
            // Below 0.1 mile (about 161 m), feet are used. So 100 m gives 328.084 ft, while 1000 m
            // gives about 0.621 mi.
            if (valueInMiles < 0.1) {
                val valueInFeet = distanceInMeters * 3.28084
                Measure(valueInFeet, MeasureUnit.FOOT)
            } else {
                Measure(valueInMiles, MeasureUnit.MILE)
            }
        }

        return formatter.format(measure)
    }
}
