/*
 * Pairs one observatory with the UI state of its weather forecast.
 */
package com.briteren.barnard.ui.component.widget

import com.briteren.barnard.data.model.OrionObservatory

data class ObservatoryWeatherWrapper(
    val observatory: OrionObservatory,
    val weatherForecastUiState: WeatherForecastUiState
)
