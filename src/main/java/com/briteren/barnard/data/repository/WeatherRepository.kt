/*
 * Serves five-day weather forecasts for an observatory from a local cache, using the remote source
 * when needed. get5daysWeatherForecast looks up the cache by the observatory id as a string. It
 * returns the cached forecast when it is fresh and no refresh is forced. Otherwise it calls
 * downloadObservatoryWeatherForecasts, which fetches by latitude and longitude, converts the body,
 * saves it locally and returns it. Both methods switch to the IO dispatcher.
 */
package com.briteren.barnard.data.repository

import javax.inject.Singleton

import javax.inject.Inject

import android.annotation.SuppressLint
import com.haroldadmin.cnradapter.NetworkResponse
import com.briteren.barnard.data.datasource.local.LocalWeatherDataSource
import com.briteren.barnard.data.datasource.remote.RemoteWeatherDataSource
import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.barnard.data.model.WeatherForecastList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

@SuppressLint("CheckResult")
@Singleton
class WeatherRepository @Inject constructor(
    private val remoteWeatherDataSource: RemoteWeatherDataSource,
    private val localWeatherDataSource: LocalWeatherDataSource
) {

    suspend fun get5daysWeatherForecast(
        observatory: OrionObservatory,
        forceRefresh: Boolean = false
    ): WeatherForecastList? =
        withContext(Dispatchers.IO) {
            val observatoriesForecasts = localWeatherDataSource.observatoriesWeather[observatory.id.toString()]
            if (observatoriesForecasts != null) {
                Timber.i("saved forecast found")
                val age = observatoriesForecasts.forecastAge
                Timber.i("the forecast is $age sec old")
                // Ages are in seconds, so a forecast up to 3600 seconds old is reused and one 3601
                // seconds old is downloaded again.
                if (age <= 3600 && !forceRefresh) {
                    Timber.i("No need to update it")

                    // return the existing (still fresh) value
                    return@withContext observatoriesForecasts
                } else {
                    Timber.i("Need to update it")
                    // too old or refresh forced
                    return@withContext downloadObservatoryWeatherForecasts(observatory)
                }
            } else {
                Timber.i("No forecast found, download it")

                // no forecasts found for this observatory, need to download it
                return@withContext downloadObservatoryWeatherForecasts(observatory)
            }
        }

    /**
     * Can be called directly to force a fetch. On failure it returns null, not the older cached
     * copy, and the cache is left as it was.
     */
    suspend fun downloadObservatoryWeatherForecasts(observatory: OrionObservatory): WeatherForecastList? =
        withContext(Dispatchers.IO) {
            Timber.i("Downloading weather forecast for ${observatory.name} - ${observatory.id}")
            val response = remoteWeatherDataSource.get5daysWeatherForecast(
                latitude = observatory.latitude,
                longitude = observatory.longitude
            )

            // Every response that is not Success, whatever its kind, falls into the else branch.
            when (response) {
                is NetworkResponse.Success -> {
                    Timber.i("Weather forecast downloaded successfully")
                    val forecasts = WeatherForecastList.fromResponse(response.body)
                    // Saved before returning so a later cache lookup can find this forecast.
                    localWeatherDataSource.saveObservatoryWeather(observatory, forecasts)
                    return@withContext forecasts
                }
                else -> {
                    Timber.e("Failed to download the weather forecast")
                    return@withContext null
                }
            }
        }
}
