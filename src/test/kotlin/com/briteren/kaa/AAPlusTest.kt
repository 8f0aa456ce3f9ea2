package com.briteren.kaa

import com.briteren.testing.NativeLibrary
import com.briteren.utils.convertToJulianDate
import java.time.Instant
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/** The native astronomy library (stubs/aa-lib) through AAPlus, as SingularityApplication loads it. */
class AAPlusTest {
    companion object {
        @BeforeClass @JvmStatic
        fun load() = NativeLibrary.loadCopy("AA-lib")

        private fun jd(iso: String) = Instant.parse(iso).convertToJulianDate()
    }

    @Test
    fun julianDatesBothWays() {
        assertEquals(2451545.0, jd("2000-01-01T12:00:00Z"), 1e-9)
        assertArrayEquals(intArrayOf(2024, 2, 29, 23, 59, 59), AAPlus.calendarGregorianFromJulianDate(jd("2024-02-29T23:59:59Z")))
        // before the Gregorian reform the Julian calendar applies: 1582-10-04 is followed by 1582-10-15
        assertEquals(1.0, AAPlus.julianDateFromGregorianCalendar(1582, 10, 15.0, 0.0, 0.0, 0.0) -
                AAPlus.julianDateFromGregorianCalendar(1582, 10, 4.0, 0.0, 0.0, 0.0), 1e-9)
    }

    @Test
    fun moonIlluminationAndNextPhase() {
        assertTrue(AAPlus.calculateMoonIllumination(jd("2024-01-25T17:54:00Z")) > 99.5)   // full moon
        assertTrue(AAPlus.calculateMoonIllumination(jd("2024-01-11T11:57:00Z")) < 0.5)    // new moon
        assertEquals(2, AAPlus.getNextMoonPhase(jd("2024-01-12T00:00:00Z")))  // first quarter on the 18th
        assertEquals(3, AAPlus.getNextMoonPhase(jd("2024-01-20T00:00:00Z")))  // full moon on the 25th
        assertEquals(4, AAPlus.getNextMoonPhase(jd("2024-01-30T00:00:00Z")))  // last quarter on Feb 2nd
        assertEquals(1, AAPlus.getNextMoonPhase(jd("2024-02-05T00:00:00Z")))  // new moon on the 9th
    }

    @Test
    fun equatorialToHorizontal() {
        // Venus seen from Washington on 1987-04-10 19:21 UT, coordinates of the date with ra in hours
        val venus = AAPlus.equatorial2Horizontal(jd("1987-04-10T19:21:00Z"), 23.154622, -6.719892, 38.921389, -77.065556, false)
        assertEquals(248.034, venus[0], 0.05)
        assertEquals(15.125, venus[1], 0.05)
        // Polaris from J2000 catalogue degrees: its altitude stays close to the latitude
        val polaris = AAPlus.equatorial2Horizontal(jd("2024-06-21T22:00:00Z"), 37.9546, 89.2641, 48.8566, 2.3522, true)
        assertEquals(48.8566, polaris[1], 0.8)
    }

    @Test
    fun sunPositionRiseAndSet() {
        val start = jd("2024-06-21T00:00:00Z")
        val sun = AAPlus.equatorialCoordinatesFromSolarObject(start + 0.5, 0)
        assertEquals(6.0, sun[0], 0.05)     // hours
        assertEquals(23.44, sun[1], 0.02)   // degrees
        // Paris, longitude positive west as AstroLibBridge hands it over: rise 03:47 and set 19:58 UT
        assertEquals(jd("2024-06-21T03:47:00Z"), AAPlus.getRise(start, start + 1, 48.8566, -2.3522, 0), 3.0 / 1440)
        assertEquals(jd("2024-06-21T19:58:00Z"), AAPlus.getSet(start, start + 1, 48.8566, -2.3522, 0), 3.0 / 1440)
        // midnight sun at Tromsø: no set that day
        assertEquals(0.0, AAPlus.getSet(start, start + 1, 69.65, -18.96, 0), 0.0)
    }
}
