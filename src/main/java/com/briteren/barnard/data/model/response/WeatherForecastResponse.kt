/*
 * Holds a weather forecast payload as nested read-only data classes: the city with its timezone,
 * sunrise and sunset, and a list of timed entries, each carrying readings, weather ids and wind.
 */
package com.briteren.barnard.data.model.response

data class WeatherForecastResponse(
    val list: List<WeatherForecast>,
    val city: WeatherCity,
) {
    data class WeatherCity(
        val name: String,
        val timezone: Int,
        val sunrise: Int,
        val sunset: Int,
    )

    data class WeatherForecast(
        val dt: Long,
        val main: Main,
        val weather: List<Weather>,
        val wind: Wind,
    ) {
        data class Main(
            val temp: Double,
            val humidity: Double,
        )

        data class Weather(
            val id: Int,
        )

        data class Wind(
            val speed: Double,
            val deg: Double,
        )
    }
}
