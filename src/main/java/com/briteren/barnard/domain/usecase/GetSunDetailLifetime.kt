/*
 * Finds sunrise and sunset by walking a Calendar one minute at a time and computing the sun's
 * altitude with AAPlus at each step. It moves forward for sunrise and backward for sunset, and
 * stops at the first minute whose altitude rounds to -10 while moving the right way.
 */
package com.briteren.barnard.domain.usecase

import com.briteren.kaa.AAPlus
import com.briteren.utils.convertToJulianDate

import java.io.Serializable
import java.util.Calendar
import javax.inject.Inject

class GetSunDetailLifetime @Inject constructor() {

    operator fun invoke(day: Calendar, latitude: Double, longitude: Double, altitude: Double): SunLifetime {
        // Both searches move the caller's day object itself, so the sunset search starts from the
        // sunrise minute. This clone keeps that result from being moved again, and day ends at the
        // sunset minute.
        val sunrise = getSunrise(day, latitude, longitude, altitude).clone() as Calendar

        val sunset = getSunset(day, latitude, longitude, altitude).clone() as Calendar

        return SunLifetime(set = sunset, rise = sunrise)
    }

    private fun getSunset(unformattedDate: Calendar, latitude: Double, longitude: Double, altitude: Double): Calendar {
        var altitudeAtStart = getSunAltitude(unformattedDate, latitude, longitude, altitude)
        var previousDay = unformattedDate

        // Here altitudeAtStart holds the later minute. rint accepts altitudes from -10.5 to -9.5,
        // and the loop runs until such a minute is found.
        while (true) {
            val currentAltitude = getSunAltitude(previousDay, latitude, longitude, altitude)
            val finishedSunrise = Math.rint(currentAltitude).toInt() == -10
            val hasSunRises = getSunIsSetting(altitudeAtStart, currentAltitude)

            if (finishedSunrise && hasSunRises) {
                break
            }
            altitudeAtStart = currentAltitude
            previousDay.add(Calendar.MINUTE, -1)
        }
        return previousDay
    }

    private fun getSunrise(unformattedDate: Calendar, latitude: Double, longitude: Double, altitude: Double): Calendar {
        var altitudeAtStart = getSunAltitude(unformattedDate, latitude, longitude, altitude)
        var previousDay = unformattedDate

        while (true) {
            val currentAltitude = getSunAltitude(previousDay, latitude, longitude, altitude)
            val finishedSunrise = Math.rint(currentAltitude).toInt() == -10
            val hasSunRises = getSunIsSetting(altitudeAtStart, currentAltitude)

            if (finishedSunrise && hasSunRises) {
                break
            }
            altitudeAtStart = currentAltitude
            previousDay.add(Calendar.MINUTE, 1)
        }
        return previousDay
    }

    /**
     * Called for each minute of both searches; element 1 of the horizontal result is the altitude.
     */
    fun getSunAltitude(calendar: Calendar, latitude: Double, longitude: Double, altitude: Double): Double {
        val currentDate = calendar
        // get julian date
        val jd = currentDate.convertToJulianDate()
        // get sun's equatorial coordinates
        val sunEquatCoord = AAPlus.equatorialCoordinatesFromSolarObject(jd, 0)
        // get sun position from observer latitude and longitude
        val obs1 =
            AAPlus.equatorial2Horizontal(jd, sunEquatCoord[0], sunEquatCoord[1], latitude, longitude, false)
        // return sun's altitude
        return obs1[1]
    }

    /**
     * Below the horizon this is true when current exceeds old, for example old -10.3 and current
     * -10.1. Equal values give false, so the first pass of each search, which compares the start
     * altitude with itself, never stops.
     */
    private fun getSunIsSetting(oldAltitude: Double, currentAltitude: Double): Boolean {
        return if (currentAltitude < 0.0) {
            oldAltitude - currentAltitude < 0.0
        } else {
            oldAltitude - currentAltitude > 0.0
        }
    }

    data class SunLifetime(val set: Calendar, val rise: Calendar): Serializable
}
