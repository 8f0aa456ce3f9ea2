/*
 * Turns a forecast response into WeatherForecast entries stamped with the fetch time, and answers
 * time-based queries over them: upcoming entries, the first entry after sunset, and entries
 * grouped by calendar day. Response times are Unix seconds, converted to Date by multiplying by
 * 1000. requestDate records when fromResponse ran, so forecastAge keeps growing while the object
 * is held.
 */
package com.briteren.barnard.data.model

import com.briteren.barnard.data.model.response.WeatherForecastResponse
import java.time.Duration
import java.util.Calendar
import java.util.Date

data class WeatherForecastList(
    var requestDate: Date,
    val list: List<WeatherForecast>,
    var sunset: Date,
    var sunrise: Date
) {
    companion object {
        fun fromResponse(
            weatherForecastResponse: WeatherForecastResponse
        ): WeatherForecastList {
            val sunset = Date(weatherForecastResponse.city.sunset.toLong() * 1000L)
            val sunrise = Date(weatherForecastResponse.city.sunrise.toLong() * 1000L)

            val list = weatherForecastResponse.list.map {
                val forecastDate = Date(it.dt.toLong() * 1000L)
                // An entry counts as day only when it falls strictly between the city's single
                // sunrise and sunset. With sunset at 18:00 today, tomorrow's noon entry is after
                // sunset and is marked night.
                val isDay =
                    forecastDate.compareTo(sunrise) > 0 && forecastDate.compareTo(
                        sunset
                    ) < 0
                WeatherForecast.fromResponse(it, forecastDate, isDay)
            }

            return WeatherForecastList(Date(System.currentTimeMillis()), list, sunset, sunrise)
        }
    }

    /**
     * Whole seconds elapsed between requestDate and the current clock.
     */
    val forecastAge: Long
        get() {
            return Duration.between(
                this.requestDate.toInstant(),
                Date(System.currentTimeMillis()).toInstant()
            ).seconds
        }

    /**
     * Returns, in list order, the first count entries dated after now; the result is shorter if
     * fewer qualify.
     */
    fun getNextForecasts(count: Int): List<WeatherForecast> {
        val currentTime = Date(System.currentTimeMillis())
        return this.list.filter { it.date > currentTime }.take(count)
    }

    val nextForecastAfterSunset: WeatherForecast
        get() {
            // first throws NoSuchElementException when no entry is dated after sunset.
            return this.list.first { it.date > sunset }
        }

    /**
     * dayCalendar starts at now, and each time an entry's year or day-of-year is later, it closes
     * the current group and advances one day. For example, entries today 21:00, tomorrow 00:00 and
     * tomorrow 03:00 give [[21:00],[00:00,03:00]]. If the first entry is already tomorrow, an
     * empty group comes first; an empty list yields one empty group.
     */
    val groupedDayForecasts: List<List<WeatherForecast>>
        get() {
            val groupedList = mutableListOf<MutableList<WeatherForecast>>()
            val dayCalendar = Calendar.getInstance()
            var currentDay = mutableListOf<WeatherForecast>()
            this.list.forEachIndexed { _, element ->
                val forecastCalendar = Calendar.getInstance()
                forecastCalendar.time = element.date
                val dayYear = dayCalendar.get(Calendar.YEAR)
                val forecastYear = forecastCalendar.get(Calendar.YEAR)
                if (dayYear < forecastYear || (dayYear == forecastYear &&
                        dayCalendar.get(Calendar.DAY_OF_YEAR) < forecastCalendar.get(Calendar.DAY_OF_YEAR))
                ) {
                    dayCalendar.add(Calendar.DAY_OF_YEAR, 1)
                    groupedList.add(currentDay)
                    currentDay = mutableListOf()
                }
                currentDay.add(element)
            }
            // The last open group is added after the loop, because no later entry triggers its
            // close.
            groupedList.add(currentDay)

            return groupedList
        }
}
