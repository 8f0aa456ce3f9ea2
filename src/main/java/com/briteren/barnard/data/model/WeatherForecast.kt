/*
 * Holds one forecast slot's display values, built from a raw response entry, and maps its numeric
 * condition code to a drawable resource. The codes are bucketed by hundreds, and code 800 alone is
 * split by isDay into day and night images.
 */
package com.briteren.barnard.data.model

import com.briteren.barnard.R
import com.briteren.barnard.data.model.response.WeatherForecastResponse
import com.briteren.barnard.utils.StringUtils
import java.util.Date

data class WeatherForecast(
    var isDay: Boolean,
    val date: Date,
    val type: Int,
    val temperature: Double,
    val humidity: Double,
    val windSpeed: Double,
    val windBearing: Double
) {

    companion object {
        /**
         * Only the first weather entry's id is used, so an empty weather list throws
         * IndexOutOfBoundsException. The date and isDay come from the caller, which is
         * WeatherForecastList.fromResponse in this package.
         */
        fun fromResponse(
            remoteForecast: WeatherForecastResponse.WeatherForecast,
            date: Date,
            isDay: Boolean
        ): WeatherForecast {
            return WeatherForecast(
                isDay,
                date,
                remoteForecast.weather[0].id,
                remoteForecast.main.temp,
                remoteForecast.main.humidity,
                remoteForecast.wind.speed,
                remoteForecast.wind.deg
            )
        }
    }

    /**
     * Resolves the drawable by name at run time through StringUtils.getId, so a misspelled name
     * goes unnoticed at compile time; its buckets match icon's but use the 64dp names.
     */
    val iconOld: Int
        get() {
            // Branches are tried top to bottom. For example, type 500 gives rain, 800 at night
            // gives clear night, and 803 falls to the else cloud image.
            val drawableName = when (this.type) {
                in Int.MIN_VALUE until 200, in 400 until 500 -> "ic_dashboard_black_24dp"
                in 200 until 300 -> "ic_weather_storm_64dp"
                in 300 until 400 -> "ic_weather_drizzle_64dp"
                in 500 until 600 -> "ic_weather_rain_64dp"
                in 600 until 700 -> "ic_weather_snow_64dp"
                in 700 until 800 -> "ic_weather_froggy_64dp"
                800 -> if (isDay) {
                    "ic_weather_sun_64dp"
                } else {
                    "ic_weather_clear_night_64dp"
                }
                801, 802 -> "ic_weather_cloudy_64dp"
                else -> "ic_weather_cloud_64dp"
            }
            val drawableId = StringUtils.getId(drawableName, R.drawable::class.java)

            return drawableId
        }

    val icon: Int
        get() {
            // Uses compile-time resource ids; codes below 200 and in the 400s both fall back to
            // ic_dashboard_black.
            return when (this.type) {
                in Int.MIN_VALUE until 200 -> R.drawable.ic_dashboard_black
                in 200 until 300 -> R.drawable.ic_weather_storm
                in 300 until 400 -> R.drawable.ic_weather_drizzle
                in 400 until 500 -> R.drawable.ic_dashboard_black
                in 500 until 600 -> R.drawable.ic_weather_rain
                in 600 until 700 -> R.drawable.ic_weather_snow
                in 700 until 800 -> R.drawable.ic_weather_froggy
                800 -> if (isDay) {
                    R.drawable.ic_weather_sun
                } else {
                    R.drawable.ic_weather_clear_night
                }
                // Only 801 and 802 map to cloudy; every other code above 800, such as 803 or 804,
                // gets the generic cloud image.
                801, 802 -> R.drawable.ic_weather_cloudy
                else -> R.drawable.ic_weather_cloud
            }
        }
}
