/*
 * Builds recycler data models for an observatory selection list from an observatory response and
 * per-observatory weather forecasts, flagging the currently selected observatory. Each observatory
 * becomes one model that combines its coordinates, locality text from parseLocality and optional
 * weather from parseWeather. The suspend methods run on the injected dispatcher.
 */
package com.briteren.barnard.domain.converters.observatory

import javax.inject.Inject

import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.barnard.data.model.WeatherForecast
import com.briteren.barnard.data.model.response.ObservatoryResponse
import com.briteren.barnard.domain.usecase.FormatTemperatureUseCase
import com.briteren.barnard.domain.usecase.FormatWindSpeedUseCase
import com.briteren.barnard.screens.observatory.recycler.SelectObservatoryDataModel
import com.briteren.barnard.screens.observatory.recycler.SelectObservatoryWeatherDataModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.UUID

class ObservatoryConverter @Inject constructor(
    private val temperatureFormat: FormatTemperatureUseCase,
    private val windSpeedFormat: FormatWindSpeedUseCase,
    private val dispatcher: CoroutineDispatcher,
) {

    suspend fun convertObservatoryList(
        model: ObservatoryResponse,
        weatherForecast: List<WeatherForecast?>,
        currentObservatoryId: UUID?,
    ): List<AbstractDataModel> = withContext(dispatcher) {
        // Forecasts are matched to observatories by position, so the forecast list needs at least
        // as many entries as there are observatories, or indexing throws. A null entry gives a
        // model without weather.
        model.observatories.mapIndexed { index, observatory ->
            convertObservatory(observatory, currentObservatoryId, weatherForecast[index])
        }
    }

    suspend fun convertObservatory(
        model: OrionObservatory,
        currentObservatoryId: UUID?,
        weatherForecast: WeatherForecast?,
    ): AbstractDataModel = withContext(dispatcher) {
        // The final flag is true when currentObservatoryId equals this observatory's id.
        SelectObservatoryDataModel(
            model.id.toString(),
            model.name,
            model.latitude,
            model.longitude,
            model.altitude,
            parseLocality(model.locality, model.country),
            parseWeather(weatherForecast),
            currentObservatoryId == model.id,
        )
    }

    /**
     * ("Paris", "France") gives "Paris, France", (" ", "France") gives "France", ("Paris", null)
     * gives "Paris", and two blank values give null.
     */
    fun parseLocality(locality: String?, country: String?) = if (locality.isNullOrBlank().not() && country.isNullOrBlank().not()) {
        "$locality, $country"
    } else if (locality.isNullOrBlank()) {
        country.takeIf { it.isNullOrBlank().not() }
    } else locality

    /**
     * Returns null when there is no forecast. Humidity is rounded to no decimals with a percent
     * sign, so 64.6 becomes "65%".
     */
    suspend fun parseWeather(weatherForecast: WeatherForecast?) = withContext(dispatcher) {
        weatherForecast?.let { currentWeather ->
            SelectObservatoryWeatherDataModel(
                currentWeather.icon,
                temperatureFormat(currentWeather.temperature),
                windSpeedFormat(currentWeather.windSpeed),
                String.format("%.0f%%", currentWeather.humidity),
            )
        }
    }
}
