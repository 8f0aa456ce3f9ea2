/*
 * Carries the weather shown in an observatory row: a drawable resource for the icon, temperature
 * and wind values with units from the formatting use cases, and humidity as ready-made text.
 */
package com.briteren.barnard.screens.observatory.recycler

import androidx.annotation.DrawableRes
import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.domain.usecase.FormatTemperatureUseCase
import com.briteren.barnard.domain.usecase.FormatWindSpeedUseCase

data class SelectObservatoryWeatherDataModel(
    @DrawableRes val icon: Int,
    val temperature: FormatTemperatureUseCase.Temperature,
    val wind: FormatWindSpeedUseCase.WindSpeed,
    val humidity: String
) : AbstractDataModel()
