/*
 * Wraps AAPlus astronomy calls for one observatory and one solar-system object, with every time
 * given as a Julian date. Rise and set pass the observatory latitude, its longitude with the sign
 * flipped, and the object id straight through to AAPlus. The elevation lookup turns the object's
 * equatorial coordinates into horizontal ones and keeps only the altitude, and the interval
 * variant repeats that lookup for each date.
 */
package com.briteren.barnard.data.astrolib

import android.util.Log

import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.domain.astro.SolarSystemObjects
import com.briteren.kaa.AAPlus

object AstroLibBridge {
    /**
     * Returns the Julian date that AAPlus reports for the rise between julianStart and julienEnd;
     * the longitude is negated before the call, as in getSet.
     */
    fun getRise(julianStart: Double, julienEnd: Double, observatory: OrionObservatory, solarObject: SolarSystemObjects) : Double = AAPlus.getRise(
        julianStart,
        julienEnd,
        observatory.latitude,
        -observatory.longitude,
        solarObject.id
        )

    fun getSet(julianStart: Double, julienEnd: Double, observatory: OrionObservatory, solarObject: SolarSystemObjects) : Double =AAPlus.getSet(
        julianStart,
        julienEnd,
        observatory.latitude,
        -observatory.longitude,
        solarObject.id
    )

    fun getObjectElevation(julianDate: Double, observatory: OrionObservatory, solarObject: SolarSystemObjects) : DateElevation {

        val elevation: DateElevation
        run {
            // [right ascension, declination] of the solar object
            val solarObjCoord: DoubleArray = AAPlus.equatorialCoordinatesFromSolarObject(
                julianDate,
                solarObject.id
            )
            // [azimuth, elevation] in degrees
            val horizontalCoord: DoubleArray = AAPlus.equatorial2Horizontal(
                julianDate,
                solarObjCoord[0],
                solarObjCoord[1],
                observatory.latitude,
                observatory.longitude,
                false
            )
            // Index 1 of the horizontal pair is the elevation; the azimuth at index 0 is dropped.
            elevation =
                DateElevation(
                    date = julianDate,
                    elevation = horizontalCoord[1]
                )
        }

        return elevation
    }

    /**
     * Yields one DateElevation per input date, in the same order; an empty list gives an empty
     * result, and the full list is logged.
     */
    fun getObjectIntervalElevation(dates: List<Double>, observatory: OrionObservatory, solarObject: SolarSystemObjects) : List<DateElevation> {
        val objectElevation = mutableListOf<DateElevation>()
        for (julianDateHour in dates) {
            objectElevation.add(
                getObjectElevation(
                    julianDate = julianDateHour,
                    solarObject = solarObject,
                    observatory = observatory
                )
            )
        }
        Log.i("getObjectIntervalElevation", "${observatory.name} > $objectElevation")

        return objectElevation
    }


    data class DateElevation(
        val date: Double,
        val elevation: Double
    )
}
