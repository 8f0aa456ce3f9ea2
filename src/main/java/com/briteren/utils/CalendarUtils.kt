/*
 * Converts a Calendar or an Instant into a Julian date by splitting it into calendar fields and
 * passing them to the native AAPlus routine.
 */
package com.briteren.utils

import com.briteren.kaa.AAPlus
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar

/**
 * Calendar.MONTH counts from 0, so March (2) is sent as 3; fields use the calendar's time zone and
 * drop milliseconds.
 */
fun Calendar.convertToJulianDate(): Double {
    return AAPlus.julianDateFromGregorianCalendar(
        get(Calendar.YEAR).toLong(),
        (get(Calendar.MONTH) + 1).toLong(),
        get(Calendar.DAY_OF_MONTH).toDouble(),
        get(Calendar.HOUR_OF_DAY).toDouble(),
        get(Calendar.MINUTE).toDouble(),
        get(Calendar.SECOND).toDouble()
    )
}

fun Instant.convertToJulianDate(): Double {
    // Read in UTC, unlike the Calendar version.
    val dateTime = ZonedDateTime.ofInstant(
        /* instant = */ this,
        /* zone = */ ZoneId.of("UTC")
    )


    return AAPlus.julianDateFromGregorianCalendar(
        /* year = */ dateTime.year.toLong(),
        /* month = */ dateTime.monthValue.toLong(),
        /* day = */ dateTime.dayOfMonth.toDouble(),
        /* hour = */ dateTime.hour.toDouble(),
        /* minute = */ dateTime.minute.toDouble(),
        /* second = */ dateTime.second.toDouble()
    )
}
