/*
 * Declares one Retrofit call for a five-day forecast: the caller's @Url string is resolved against
 * the base URL (an absolute address replaces it), and failures come back as a NetworkResponse
 * error instead of being thrown.
 */
package com.briteren.barnard.data.api

import com.haroldadmin.cnradapter.NetworkResponse
import com.briteren.barnard.data.model.response.OrionResponse
import com.briteren.barnard.data.model.response.WeatherForecastResponse
import retrofit2.http.GET
import retrofit2.http.Url

interface OpenWeatherAPI {

    @GET
    suspend fun get5DaysWeatherForecast(
            @Url url: String
    ) : NetworkResponse<WeatherForecastResponse, OrionResponse.Error>
}
