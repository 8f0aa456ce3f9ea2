/*
 * Declares native astronomy routines whose bodies run outside the JVM through JNI, so the native
 * library has to be loaded before the first call or the JVM throws UnsatisfiedLinkError. Dates
 * pass as Double values and bodies as Int codes, and several results come back as primitive
 * arrays.
 */
package com.briteren.kaa

object AAPlus{
    external fun calculateMoonIllumination(j2000Date:Double):Double
    external fun getNextMoonPhase(j2000Date:Double):Int
    external fun getRise(j2000DateStart:Double,j2000DateEnd:Double, latitude:Double,  longitude:Double, solarObject:Int):Double
    external fun getSet(j2000DateStart:Double,j2000DateEnd:Double, latitude:Double,  longitude:Double, solarObject:Int):Double
    external fun calendarGregorianFromJulianDate(jd:Double):IntArray
    external fun equatorialCoordinatesFromSolarObject(j2000Date:Double,solarObject:Int):DoubleArray
    /**
     * CalendarUtils passes month as 1..12 and seconds as whole numbers.
     */
    external fun julianDateFromGregorianCalendar(year : Long,
                                                 month : Long,
                                                 day:Double,
                                                 hour: Double,
                                                 minute: Double,
                                                 second: Double):Double
    external fun equatorial2Horizontal(j2000Date: Double,ra: Double,dec: Double,latitude: Double,longitude: Double, precess: Boolean):DoubleArray
}
