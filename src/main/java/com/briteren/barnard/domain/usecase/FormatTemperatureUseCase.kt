/*
 * Converts a Celsius temperature into the unit stored in the user settings, and labels it with a
 * bare degree sign in both cases.
 */
package com.briteren.barnard.domain.usecase

import javax.inject.Inject

import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.barnard.utils.UnitsUtils

/**
 * conversion of temperature value into the user's unit
 */
class FormatTemperatureUseCase @Inject constructor(private val userRepository: UserRepository) {

    data class Temperature(val value: Double, val unit: String = "°")

    operator fun invoke(temperature: Double): Temperature {
        /**
         * The cast throws unless the setting holds an Int, and any value other than 1 keeps
         * Celsius.
         */
        val unit = userRepository.getSettings()[UserLocalDataSource.Settings.TEMPERATURE_UNIT] as Int

        // 1 stands for Fahrenheit
        return if (unit == 1)
            Temperature(UnitsUtils.celsiusToFahrenheit(temperature))

        else Temperature(temperature)
    }
}
