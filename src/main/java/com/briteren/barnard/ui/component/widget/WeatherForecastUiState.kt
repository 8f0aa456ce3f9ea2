/*
 * Holds a forecast result as either an error, or sunrise and sunset times with main, hourly and
 * daily forecasts.
 */
package com.briteren.barnard.ui.component.widget

import java.util.Date

sealed class WeatherForecastUiState {
    data class Loaded(
        val sunRise: Date,
        val sunSet: Date,
        val mainForecast: ForecastUi,
        val hourlyForecast: ImmutableList<ForecastUi>,
        val dailyForecast: ImmutableList<ForecastUi>
    ) : WeatherForecastUiState()

    data object Error : WeatherForecastUiState()
}
