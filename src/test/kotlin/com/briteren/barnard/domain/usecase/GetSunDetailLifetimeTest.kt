/*
 * Checks GetSunDetailLifetime for Paris at the March equinox, at 35 m altitude. A native library
 * is loaded once for the class before the test runs. The rise and set instants must each fall
 * within a 20-minute UT window.
 */
package com.briteren.barnard.domain.usecase

import com.briteren.testing.NativeLibrary
import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

class GetSunDetailLifetimeTest {
    companion object {
        @BeforeClass @JvmStatic
        fun load() = NativeLibrary.loadCopy("AA-lib")
    }

    /**
     * Builds a UTC calendar from a 1-based month: Calendar counts months from 0, so 3 becomes
     * index 2. clear() first zeroes the seconds and milliseconds that getInstance takes from the
     * current time.
     */
    private fun utc(y: Int, m: Int, d: Int, h: Int, min: Int) = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
        clear(); set(y, m - 1, d, h, min)
    }

    @Test
    fun sunAtTenDegreesBelowTheHorizonAroundTheNight() {
        // Paris at the March equinox: the Sun is 10 degrees down near 19:00 and 04:55 UT
        val lifetime = GetSunDetailLifetime()(utc(2024, 3, 20, 0, 0), 48.8566, 2.3522, 35.0)
        assertTrue(lifetime.rise.after(utc(2024, 3, 20, 4, 45)) && lifetime.rise.before(utc(2024, 3, 20, 5, 5)))
        // The set asserted here lies on the 19th, the evening before the queried date, while the
        // rise lies on the 20th.
        assertTrue(lifetime.set.after(utc(2024, 3, 19, 18, 50)) && lifetime.set.before(utc(2024, 3, 19, 19, 10)))
    }
}
