/*
 * Keeps weather forecasts for each observatory in an in-memory map and as Moshi JSON in
 * SharedPreferences. Both use the observatory id string as the key. Nothing here reads the stored
 * JSON back into the map.
 */
package com.briteren.barnard.data.datasource.local

import javax.inject.Singleton

import javax.inject.Inject

import android.content.SharedPreferences

import androidx.core.content.edit

import com.squareup.moshi.Moshi
import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.barnard.data.model.WeatherForecastList

import timber.log.Timber

@Singleton
class LocalWeatherDataSource @Inject constructor(private val settings: SharedPreferences, private val moshi: Moshi) {

    /**
     * Only this class can replace the map, but callers can still change its entries.
     */
    var observatoriesWeather: HashMap<String, WeatherForecastList> = HashMap()
        private set

    fun saveObservatoryWeather(observatory: OrionObservatory, weatherForecastList: WeatherForecastList) {
        observatoriesWeather[observatory.id.toString()] = weatherForecastList

        Timber.i("Going to save forecast for observatory ${observatory.name}")
        // The KTX edit block applies the change asynchronously, and a new save overwrites the
        // earlier one for the same id.
        settings.edit { putString(observatory.id.toString(), moshi.adapter(WeatherForecastList::class.java).toJson(weatherForecastList)) }
    }



}
