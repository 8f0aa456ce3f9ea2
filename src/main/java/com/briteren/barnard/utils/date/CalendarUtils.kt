/*
 * Formats instants as hour:minute, day/month/year or short localized dates, converts Julian dates
 * to local time, and renders elapsed spans. The Long and Date entry points build a UTC Calendar
 * and pass it to the Calendar formatters. Those formatters clone the Calendar before switching it
 * to the target zone, so the caller's Calendar keeps its own zone.
 */
package com.briteren.barnard.utils.date

import com.briteren.kaa.AAPlus

import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.absoluteValue

fun Long.getDisplayableHours(format: String = "%d:%02d", timeZone: TimeZone = TimeZone.getDefault()):String {
    val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    calendar.timeInMillis = this
    return calendar.getDisplayableHours(format, timeZone)
}

fun Date.getDisplayableHours(format: String = "%d:%02d", timeZone: TimeZone = TimeZone.getDefault()): String {
    val calendar: Calendar = this.toCalendar()
    return calendar.getDisplayableHours(format, timeZone)
}

fun Date.toCalendar():Calendar {
    val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    calendar.time = this
    return calendar
}

fun Calendar.getDisplayableHours(format: String = "%d:%02d", timeZone: TimeZone = TimeZone.getDefault()): String {
    // Cloning leaves the receiver's zone untouched, and the instant stays the same. With the
    // default "%d:%02d", five past nine in the target zone prints "9:05".
    val calendarCopy = (this.clone() as Calendar).apply {
        this.timeZone = timeZone
    }
    return String.format(
        format,
        calendarCopy.get(Calendar.HOUR_OF_DAY),
        calendarCopy.get(Calendar.MINUTE)
    )
}

fun Calendar.getDisplayableDate(timeZone: TimeZone = TimeZone.getDefault()): String {
    val calendarCopy = (this.clone() as Calendar).apply {
        this.timeZone = timeZone
    }
    // MONTH is zero-based, hence the +1, so the third month prints as 3. Day and month are not
    // zero-padded.
    return "${calendarCopy.get(Calendar.DAY_OF_MONTH)}/${calendarCopy.get(Calendar.MONTH) + 1}/${calendarCopy.get(Calendar.YEAR)}"
}

fun Calendar.getDisplayableShortDate(
    timeZone: TimeZone = TimeZone.getDefault()
): String {
    val sdf = SimpleDateFormat("dd MMM.", Locale.getDefault())
    sdf.timeZone = timeZone
    val calendarCopy = (this.clone() as Calendar).apply {
        this.timeZone = timeZone
    }
    return sdf.format(calendarCopy.time)
}

/**
 * Formats the time as hours and zero-padded minutes
 */
fun LocalDateTime.hourDisplay() = "$hour:${minute.toString().padStart(2, '0')}"

/**
 * Converts a Julian date to a LocalDateTime
 */
fun Double.convertJulianDateToLocalTime(): LocalDateTime {
    // The array is read in order as year, month, day, hour, minute and second in UTC, then shifted
    // to the device's zone.
    val dateTime = AAPlus.calendarGregorianFromJulianDate(this)
    val zonedDateTime = ZonedDateTime.of(
        LocalDateTime.of(dateTime[0], dateTime[1], dateTime[2], dateTime[3], dateTime[4], dateTime[5]), ZoneId.of("UTC"),
    ).withZoneSameInstant(ZoneId.systemDefault())
    return zonedDateTime.toLocalDateTime()
}

fun getDisplayableHoursBetweenInMinute(startTime: Long, endTime: Long, format: String) : String {
    val duration = (endTime - startTime).absoluteValue
    // Integer division truncates, so 150000 ms gives 2 minutes. The format must take one long, for
    // example "%d".
    val minutes = duration / (1000 * 60)
    return String.format(format, minutes)
}

fun getDisplayableHoursBetween(startTime: Long, endTime: Long) : String {
    val duration = (endTime - startTime).absoluteValue
    val hours = duration / (1000 * 60 * 60)
    // For example, 5430000 ms gives 1 hour and 30 minutes, with the leftover 30 s dropped, and
    // prints "1h 30m". Spans under an hour print only minutes.
    val minutes = (duration % (1000 * 60 * 60)) / (1000 * 60)
    return if (hours != 0L)
        String.format("%dh %02dm",  hours, minutes)
    else String.format("%d min", minutes)
}

fun getDisplayableHoursBetween(startTime: Long, endTime: Long, showSeconds: Boolean) : String {
    // Without seconds it defers to the two-argument overload, so both give identical output.
    if (!showSeconds) return getDisplayableHoursBetween(startTime, endTime)
    val duration = (endTime - startTime).absoluteValue

    val hours = duration / (1000 * 60 * 60)

    val minutes = (duration % (1000 * 60 * 60)) / (1000 * 60)
    // Seconds are the remainder within the current minute, so 95000 ms prints "1 min 35s".
    val seconds = (duration % (1000 * 60)) / (1000)

    return if (hours != 0L)
        String.format("%dh %02dm %02ds",  hours, minutes, seconds)
    else String.format("%d min %02ds",  minutes, seconds)
}
