/*
 * Works out capture settings and sky position for a manual target. cameraParams fills an unset
 * gain or exposure with defaults chosen by object type. Both calculateHorizontalCoordinate
 * overloads turn ra and de into horizontal coordinates for an observatory through
 * AAPlus.equatorial2Horizontal. One uses the current UTC time and returns rounded integers; the
 * other suspends on Dispatchers.Default for a given calendar.
 */
package com.briteren.barnard.data.model

import com.briteren.instruments.sdk.models.status.StellinaCapture
import com.briteren.kaa.AAPlus
import com.briteren.utils.convertToJulianDate
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

val OrionManualTarget.cameraParams: StellinaCapture.StellinaCameraParams
    get() {
        // Stars get gain 450 and 5,000,000 µs (5 s), and any other type gets 200 and 10 s; a
        // stored gain or exposure always takes precedence.
        if (object_type == OrionManualTarget.ManualTargetObjectType.star) {
            return StellinaCapture.StellinaCameraParams(
                gain = gain ?: 450,
                exposureMicroSec = exposure ?: 5_000_000,
                compass = null,
                geoposition = null,
            )
        }
        return StellinaCapture.StellinaCameraParams(
            gain = gain ?: 200,
            exposureMicroSec = exposure ?: 10_000_000,
            compass = null,
            geoposition = null,
        )
    }


fun OrionManualTarget.calculateHorizontalCoordinate(observatory: OrionObservatory): Pair<Int, Int> {
    try {
        val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))!!
        val julian = cal.convertToJulianDate()
        val raArcsec = ra
        val decArcsec = de
        val horCoords = AAPlus.equatorial2Horizontal(
            julian, raArcsec, decArcsec,
            observatory.latitude,
            observatory.longitude,
            true,
        )
        // rint rounds halves to even, so 44.5 becomes 44 and 45.5 becomes 46; the pair holds
        // horCoords[1] first, then horCoords[0].
        val altitudeInt = Math.rint(horCoords[1]).toInt()
        val azimuthInt = Math.rint(horCoords[0]).toInt()
        return Pair(altitudeInt, azimuthInt)
    } catch (e: Exception) {
        Timber.e(e)
        throw e
    }
}


suspend fun OrionManualTarget.calculateHorizontalCoordinate(
    calendar: Calendar,
    observatory: OrionObservatory,
): Double {
    return withContext(Dispatchers.Default) {
        val julian = calendar.convertToJulianDate()
        val raArcsec = ra
        val decArcsec = de
        val horCoords = AAPlus.equatorial2Horizontal(
            julian, raArcsec, decArcsec,
            observatory.latitude,
            observatory.longitude,
            true,
        )
        // This is the element the other overload rounds as altitude, returned here without
        // rounding.
        horCoords[1]
    }
}
