/*
 * Requests a five-day forecast for a coordinate from the OpenWeather API, building the whole query
 * URL here and passing it to the API method as one string.
 */
package com.briteren.barnard.data.datasource.remote

import javax.inject.Inject

import com.haroldadmin.cnradapter.NetworkResponse
import com.briteren.barnard.BuildConfig
import com.briteren.barnard.data.api.OpenWeatherAPI
import com.briteren.barnard.data.model.response.OrionResponse
import com.briteren.barnard.data.model.response.WeatherForecastResponse
import java.util.Locale

class RemoteWeatherDataSource @Inject constructor(val openWeatherAPI: OpenWeatherAPI) {

    suspend fun get5daysWeatherForecast(
        latitude: Double,
        longitude: Double
    ): NetworkResponse<WeatherForecastResponse, OrionResponse.Error> {
        // Each %f renders six decimals, so a latitude of 48.8566 becomes 48.856600. units=metric
        // asks for metric units in the response.
        val base =
            BuildConfig.OPENWEATHER_URL + "data/2.5/forecast/?lat=%f&lon=%f&appid=YOUR_OPENWEATHER_APP_ID&units=metric"
        // Locale.US keeps a dot as decimal separator in the query
        return openWeatherAPI.get5DaysWeatherForecast(
            String.format(
                Locale.US,
                base,
                latitude,
                longitude
            )
        )
    }

}
