/*
 * Converts a wind speed in metres per second into the unit code stored in the user settings, and
 * pairs the value with that unit's label.
 */
package com.briteren.barnard.domain.usecase

import javax.inject.Inject

import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.barnard.utils.UnitsUtils

/**
 * conversion of wind speed value into the user's unit
 */
class FormatWindSpeedUseCase @Inject constructor(private val userRepository: UserRepository) {

    data class WindSpeed(val value: Double, val unit: String)

    operator fun invoke(windSpeed: Double): WindSpeed {
        val unit = userRepository.getSettings()[UserLocalDataSource.Settings.WIND_SPEED_UNIT] as Int

        /**
         * Codes 1 to 3 select m/s, mph and knots, and every other code, 0 included, falls back to
         * km/h. A non-Int setting makes the cast above throw.
         */
        return when (unit) {
            1 -> WindSpeed(windSpeed, "m/s")
            2 -> WindSpeed(UnitsUtils.metersPerSecondToMilesPerHour(windSpeed), "mph")
            3 -> WindSpeed(UnitsUtils.metersPerSecondToKnots(windSpeed), "Kt")
            else -> WindSpeed(UnitsUtils.metersPerSecondToKilometersPerHour(windSpeed), "km/h")
        }
    }
}
