/*
 * Checks UnitsUtils formatting: 3725 s is 1 h 2 min 5 s, while 125 s shows only minutes and
 * seconds. In right ascension, 37.5 degrees are 2.5 hours at 15 degrees per hour.
 */
package com.briteren.barnard.utils

import org.junit.Assert.assertEquals
import org.junit.Test

class UnitsUtilsTest {

    @Test
    fun secondsShowHoursOnlyWhenThereAreSome() {
        assertEquals("1:02:05", UnitsUtils.secondsToString(3725))
        assertEquals("2:05", UnitsUtils.secondsToString(125))
    }

    @Test
    fun rightAscensionCarriesRoundedSecondsIntoMinutes() {
        assertEquals(UnitsUtils.HourMinSec(2, 30, 0), UnitsUtils.raToHourMinSec(37.5))
        // 59.99999 s rounds to 60 and becomes one more minute
        assertEquals(UnitsUtils.HourMinSec(0, 1, 0), UnitsUtils.raToHourMinSec(59.99999 / 240.0))
    }
}
