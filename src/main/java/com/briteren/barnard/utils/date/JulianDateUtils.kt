package com.briteren.barnard.utils.date

import java.time.Instant

/**
 * 2440587.5 is the Julian date of the Unix epoch. epochSecond drops the sub-second part.
 */
fun currentJulianDate(): Double {
    // Current instant
    val currentInstant = Instant.now()

    // Seconds since Unix epoch
    val secondsSinceUnixEpoch = currentInstant.epochSecond

    // Julian date formula
    return (secondsSinceUnixEpoch / 86400.0) + 2440587.5
}

/**
 * Generates a list of julian dates
 */
fun generateJulianDates(startJulianDate: Double, endJulianDate: Double, intervalMinutes: Long): List<Double> {

    // List to hold the Julian dates
    val julianDates = mutableListOf<Double>()

    // Start time is already in Julian Date format
    var currentJulianDate = startJulianDate

    // Step by the interval in Julian Date format
    while (currentJulianDate <= endJulianDate) {
        // The end is included only if repeated floating-point steps land on it exactly.
        julianDates.add(currentJulianDate)
        currentJulianDate = addMinutesToJulianDate(currentJulianDate, intervalMinutes)
    }

    return julianDates
}

fun addMinutesToJulianDate(julianDate: Double, minutesToAdd: Long): Double {
    // One minute is 1/1440 day, so 30 minutes add about 0.0208333.
    val julianDayFraction = minutesToAdd * 60.0 / 86400.0
    return julianDate + julianDayFraction
}

fun minutesBetweenJulianDates(julianDate1: Double, julianDate2: Double): Long {
    val difference = julianDate2 - julianDate1
    // toLong truncates toward zero. The result is negative when julianDate2 is earlier.
    return (difference * 1440).toLong()
}
