/*
 * Turns weather forecasts, moon data and solar-eclipse results into display models for the space
 * center screen. The observatory entry point, mapForecastToUi(obs, ...), sends one forecast list
 * to three mappers: the detailed current-forecast overload, which also computes moon illumination
 * and the next phase, the hourly mapper, and the per-day aggregating mapper. Wind and temperature
 * pass through the injected format use cases before they become text. Eclipse mapping derives a
 * countdown state from the current time through getTimeRemaining, and the no-observatory variant
 * uses the same helper.
 */
package com.briteren.barnard.ui.spacecenter.mapper

import com.briteren.barnard.R
import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.barnard.data.model.WeatherForecast
import com.briteren.barnard.data.model.WeatherForecastList
import com.briteren.barnard.domain.usecase.FormatTemperatureUseCase
import com.briteren.barnard.domain.usecase.FormatWindSpeedUseCase
import com.briteren.barnard.ui.component.widget.ForecastUi
import com.briteren.barnard.ui.component.widget.ImmutableList
import com.briteren.barnard.ui.component.widget.ObservatoryWeatherWrapper
import com.briteren.barnard.ui.component.widget.WeatherForecastUiState
import com.briteren.barnard.ui.spacecenter.eclipse.EclipseCountdownType
import com.briteren.barnard.ui.spacecenter.eclipse.EclipseInfoDataModel
import com.briteren.barnard.utils.StringUtils
import com.briteren.kaa.AAPlus

import io.github.cosinekitty.astronomy.LocalSolarEclipseInfo
import io.github.cosinekitty.astronomy.Time

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

import kotlin.math.roundToInt
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Holds no mutable state, so the same instance can map any number of forecasts; all wind and
 * temperature text depends on what the two injected use cases return.
 */
class SpaceCenterUiMapper @Inject constructor(
    val formatWindSpeedUseCase: FormatWindSpeedUseCase,
    val formatTemperatureUseCase: FormatTemperatureUseCase,
) {

    fun mapHourlyForecastToUi(forecast: WeatherForecast): ForecastUi {
        // The use case supplies a value and unit, and the value is rounded to a whole number, e.g.
        // 12.6 with unit km/h gives "13 km/h".
        val windSpeed = formatWindSpeedUseCase(forecast.windSpeed)

        val windSpeedText = "%d %s".format(
            windSpeed.value.roundToInt(),
            windSpeed.unit,
        )

        val temperature = formatTemperatureUseCase(forecast.temperature)

        val temperatureText = "%.0f%s".format(
            temperature.value,
            temperature.unit,
        )

        // The time is formatted in 24-hour form using the device's default locale and time zone,
        // so 21:05 stays "21:05" rather than "9:05 PM".
        val timeText = SimpleDateFormat("HH:mm", Locale.getDefault()).format(forecast.date)

        return ForecastUi(
            isDay = forecast.isDay,
            icon = forecast.icon,
            temperature = temperatureText,
            humidity = null,
            windSpeed = windSpeedText,
            moonPhaseRes = null,
            moonPhaseStringRes = null,
            moonIllumination = null,
            weatherTypeStringRes = null,
            date = timeText,
        )
    }

    /**
     * Precondition: forecasts must not be empty, because first() below throws
     * NoSuchElementException on an empty list.
     */
    fun mapDailyForecastToUi(forecasts: List<WeatherForecast>): ForecastUi {
        var minTemperature: Double = Double.MAX_VALUE

        // Starts at -Double.MAX_VALUE and not Double.MIN_VALUE, because MIN_VALUE is the smallest
        // positive double and would wrongly beat any below-zero temperature.
        var maxTemperature: Double = -Double.MAX_VALUE

        // collects min / max temperature while averaging the wind speed
        val windSpeeds = forecasts.map {
            // Runs as a side effect inside map, so the min and max are complete only after the
            // single pass that also collects the wind speeds.
            minTemperature = it.temperature.coerceAtMost(minTemperature)
            maxTemperature = it.temperature.coerceAtLeast(maxTemperature)
            it.windSpeed
        }.average()

        val windSpeed = formatWindSpeedUseCase(windSpeeds)

        val windSpeedText = "%d %s".format(
            windSpeed.value.roundToInt(),
            windSpeed.unit,
        )

        val minTemperatureFormatted = formatTemperatureUseCase(minTemperature)

        val maxTemperatureFormatted = formatTemperatureUseCase(maxTemperature)

        val minTemperatureText = "%.0f%s".format(minTemperatureFormatted.value, minTemperatureFormatted.unit)
        val maxTemperatureText = "%.0f%s".format(maxTemperatureFormatted.value, maxTemperatureFormatted.unit)

        // For temperatures 3.2, 7.8 and 5.0, min is 3.2 and max is 7.8, giving "3 | 8" with the
        // unit after each number.
        val temperatureText = "%s | %s".format(
            minTemperatureText,
            maxTemperatureText,
        )

        val date = forecasts.first().date

        val locale = Locale.getDefault()

        // The weekday name comes from the first forecast's date, and its first letter is
        // title-cased in the default locale.
        val day = SimpleDateFormat("EEEE", locale).format(date).replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(locale) else it.toString()
        }

        return ForecastUi(
            isDay = false,
            icon = forecasts.last().icon,
            temperature = temperatureText,
            humidity = null,
            windSpeed = windSpeedText,
            moonPhaseRes = null,
            moonPhaseStringRes = null,
            moonIllumination = null,
            weatherTypeStringRes = null,
            date = day,
        )
    }

    /**
     * This overload maps the main forecast in full, adding moon illumination, moon icon, next
     * phase, humidity and weather type, which the hourly and daily mappers leave null.
     */
    fun mapForecastToUi(forecast: WeatherForecast): ForecastUi {
        val calendar = Calendar.getInstance()
        calendar.time = forecast.date

        val datetime = AAPlus.julianDateFromGregorianCalendar(
            calendar[Calendar.YEAR].toLong(),
            calendar[Calendar.MONTH] + 1L,
            calendar[Calendar.DAY_OF_MONTH].toDouble(),
            calendar[Calendar.HOUR_OF_DAY].toDouble(),
            calendar[Calendar.MINUTE].toDouble(),
            calendar[Calendar.SECOND].toDouble(),
        )

        val currentIllumination = AAPlus.calculateMoonIllumination(datetime)
        // Illumination is handled as a percentage: 0 to 1 selects icon 0, 99 to 100 selects icon
        // 15, and anything between is divided by 7 and truncated. For example, 50.0 / 7 = 7.14
        // gives ic_moon_7 and 98.9 gives 14, so icon names run from ic_moon_0 to ic_moon_15.
        val illuminationValue = when {
            currentIllumination >= RANGE_NEW_MOON[0] && currentIllumination <= RANGE_NEW_MOON[1] -> {
                MOON_PHASE_1
            }
            currentIllumination >= RANGE_FULL_MOON[0] && currentIllumination <= RANGE_FULL_MOON[1] -> {
                MOON_PHASE_15
            }
            else -> {
                currentIllumination / MOON_PHASE_STEP
            }
        }.toInt()

        // The drawable is looked up by the name built from the prefix and index, e.g. "ic_moon_7".
        val resourceId = StringUtils.getId("$MOON_ICON_PREFIX$illuminationValue", R.drawable::class.java)

        // Declared without a value because every branch of the when below assigns it exactly once,
        // which Kotlin requires before the val can be read.
        val rotation: Float

        // Phase codes 1 to 4 map to new moon, first quarter, full moon and last quarter; new moon
        // and last quarter also flip the icon by 180 degrees. Any other code gives no text and no
        // rotation.
        val nextMoonPhaseText = when (AAPlus.getNextMoonPhase(datetime)) {
            1 -> {
                rotation = 180f
                R.string.moon_newMoon
            }
            2 -> {
                rotation = 0f
                R.string.moon_firstQuarter
            }
            3 -> {
                rotation = 0f
                R.string.moon_fullMoon
            }
            4 -> {
                rotation = 180f
                R.string.moon_lastQuarter
            }
            else -> {
                rotation = 0f
                null
            }
        }

        val moonIllumination = "%.0f%%".format(currentIllumination)

        val windSpeed = formatWindSpeedUseCase(forecast.windSpeed)
        val windSpeedText = "%d %s".format(windSpeed.value.roundToInt(), windSpeed.unit)

        val temperature = formatTemperatureUseCase(forecast.temperature)
        // Unlike the hourly and daily mappers, which use "%.0f", the temperature is rounded with
        // roundToInt and printed as an integer.
        val temperatureText = "%d%s".format(temperature.value.roundToInt(), temperature.unit)

        val humidityText = "%.0f%%".format(forecast.humidity)

        // The weather description string is looked up by the name "weather_code" followed by the
        // forecast type.
        val weatherTypeDetail = StringUtils.getId("weather_code" + forecast.type, R.string::class.java)

        return ForecastUi(
            isDay = forecast.isDay,
            icon = forecast.icon,
            temperature = temperatureText,
            humidity = humidityText,
            windSpeed = windSpeedText,
            moonPhaseRes = resourceId,
            moonPhaseIconRotation = rotation,
            moonPhaseStringRes = nextMoonPhaseText,
            moonIllumination = moonIllumination,
            weatherTypeStringRes = weatherTypeDetail,
            date = null,
        )
    }

    @Suppress("MagicNumber")
    fun getEclipseCountdownType(info: LocalSolarEclipseInfo, nowTime: Time): EclipseCountdownType {
        // Compares the eclipse times on the astronomy Time scale. Only a partial end strictly
        // before now counts as finished, so at exactly partialEnd the else branch yields a
        // negative remainder and ONGOING.
        return if (info.partialEnd.time < nowTime) {
            EclipseCountdownType.FINISHED
        } else {
            val timeRemaining = getTimeRemaining(info.partialBegin.time.toMillisecondsSince1970(), nowTime.toMillisecondsSince1970())

            // A positive remainder means partial phase has not begun yet; zero or negative while
            // the end is not past means the eclipse is under way.
            if (timeRemaining > 0) {
                EclipseCountdownType.PLANNED(timeRemaining.toDuration(DurationUnit.MILLISECONDS))
            } else {
                EclipseCountdownType.ONGOING
            }
        }
    }

    @Suppress("MagicNumber")
    fun mapEclipseInfoToUi(
        eclipseStartTime: Long,
        info: LocalSolarEclipseInfo,
        now: Time,
    ): EclipseInfoDataModel {
        val startTimeMs = 1_711_986_120_000L // April 1, 2024, 15:42 UTC
        val endTimeMs = 1_713_195_720_000L // April 15, 2024, 15:42 UTC

        // The window is half-open: a start equal to endTimeMs falls into the out-of-range branch.
        return if (eclipseStartTime in startTimeMs until endTimeMs) {
            val eclipseType = info.kind
            // Obscuration is a fraction, so 0.874 becomes 87 (percent).
            val obscuration = (info.obscuration * 100).roundToInt()
            val countdownType = getEclipseCountdownType(info, now)

            val partialBegin = Date(info.partialBegin.time.toMillisecondsSince1970())
            val partialEnd = Date(info.partialEnd.time.toMillisecondsSince1970())
            // Total begin and end are nullable on the library result and stay null here when
            // absent.
            val totalBegin = info.totalBegin?.time?.toMillisecondsSince1970()?.let { Date(it) }
            val totalEnd = info.totalEnd?.time?.toMillisecondsSince1970()?.let { Date(it) }
            val peak = Date(info.peak.time.toMillisecondsSince1970())

            EclipseInfoDataModel(
                kind = eclipseType,
                countdownType = countdownType,
                partialBegin = partialBegin,
                partialEnd = partialEnd,
                totalBegin = totalBegin,
                totalEnd = totalEnd,
                peakTime = peak,
                obscuration = obscuration,
            )
        } else {
            // Only the countdown is set here; the duration becomes negative once now passes the
            // target instant, since getTimeRemaining does not clamp.
            EclipseInfoDataModel(
                countdownType = EclipseCountdownType.OUT_OF_RANGE(
                    // time till April 8, 2024, 15:42 UTC
                    durationRemaining = getTimeRemaining(1712590920000L, now.toMillisecondsSince1970()).toDuration(DurationUnit.MILLISECONDS),
                ),
            )
        }
    }

    @Suppress("MagicNumber")
    fun mapEclipseInfoNoObservatoryToUi(now: Time): EclipseInfoDataModel {
        // Uses the same target instant as the out-of-range branch of mapEclipseInfoToUi, but
        // reports it as NO_OBSERVATORY.
        return EclipseInfoDataModel(
            countdownType = EclipseCountdownType.NO_OBSERVATORY(
                durationRemaining = getTimeRemaining(1712590920000L, now.toMillisecondsSince1970()).toDuration(DurationUnit.MILLISECONDS),
            ),
        )
    }

    /**
     * A null forecast list yields the Error state and maps nothing else; otherwise the three
     * mappers below each fill one part of the Loaded state.
     */
    fun mapForecastToUi(obs: OrionObservatory, observatoryForecast: WeatherForecastList?) =
        if (observatoryForecast == null) {
            ObservatoryWeatherWrapper(
                observatory = obs,
                weatherForecastUiState = WeatherForecastUiState.Error,
            )
        } else {
            ObservatoryWeatherWrapper(
                observatory = obs,
                weatherForecastUiState = WeatherForecastUiState.Loaded(
                    sunRise = observatoryForecast.sunrise,
                    sunSet = observatoryForecast.sunset,
                    mainForecast = mapForecastToUi(observatoryForecast.nextForecastAfterSunset),
                    hourlyForecast = ImmutableList(
                        observatoryForecast.getNextForecasts(FORECAST_NUMBER_OF_HOURS_LIMIT)
                            .map {
                                mapHourlyForecastToUi(it)
                            },
                    ),
                    dailyForecast = ImmutableList(
                        observatoryForecast.groupedDayForecasts.drop(1)
                            .map {
                                mapDailyForecastToUi(it)
                            },
                    ),
                ),
            )
        }

    private companion object {
        // moon illumination const
        const val MOON_ICON_PREFIX = "ic_moon_"
        const val MOON_PHASE_1 = 0.0
        val RANGE_NEW_MOON = doubleArrayOf(0.0, 1.0)
        val RANGE_FULL_MOON = doubleArrayOf(99.0, 100.0)
        const val MOON_PHASE_15 = 15.0
        /**
         * Divisor used to turn an illumination percentage strictly between the two ranges into an
         * icon index from 0 to 14.
         */
        const val MOON_PHASE_STEP = 7
        const val FORECAST_NUMBER_OF_HOURS_LIMIT = 5
    }

    /**
     * Positive when the event lies ahead of now, negative once it has passed; both arguments are
     * milliseconds since 1970.
     */
    fun getTimeRemaining(eventTime: Long, nowTime: Long): Long {
        return eventTime - nowTime
    }
}
