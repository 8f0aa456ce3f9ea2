// Stand-in for Astronomy Engine's Time (io.github.cosinekitty:astronomy is not served by any registry
// here): a UT instant held as days since 2000-01-01 12:00 UTC.
package io.github.cosinekitty.astronomy

import java.time.LocalDateTime
import java.time.ZoneOffset

/**
 * Holds only ut. Astronomy Engine's Time also carries tt (terrestrial time), which this stub
 * lacks; Astronomy.centuries derives dynamical time itself instead.
 */
class Time(val ut: Double) : Comparable<Time> {

    constructor(year: Int, month: Int, day: Int, hour: Int, minute: Int, second: Int) :
        this(LocalDateTime.of(year, month, day, hour, minute, second).toEpochSecond(ZoneOffset.UTC) * 1000L)

    private constructor(millis: Long) : this((millis - J2000_MILLIS) / MILLIS_PER_DAY)

    fun toMillisecondsSince1970(): Long = Math.round(ut * MILLIS_PER_DAY) + J2000_MILLIS

    fun addDays(days: Double) = Time(ut + days)

    override fun compareTo(other: Time) = ut.compareTo(other.ut)

    override fun equals(other: Any?) = other is Time && other.ut == ut

    override fun hashCode() = ut.hashCode()

    override fun toString(): String = java.time.Instant.ofEpochMilli(toMillisecondsSince1970()).toString()

    companion object {
        private const val J2000_MILLIS = 946_728_000_000L
        private const val MILLIS_PER_DAY = 86_400_000.0

        @JvmStatic
        fun fromMillisecondsSince1970(millis: Long) = Time(millis)
    }
}
