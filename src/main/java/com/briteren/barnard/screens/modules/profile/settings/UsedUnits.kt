package com.briteren.barnard.screens.modules.profile.settings

/**
 * The units the user can choose. Settings store the ordinal, read back by FormatWindSpeedUseCase
 * (0 km/h, 1 m/s, 2 mph, 3 knots) and FormatTemperatureUseCase (1 is Fahrenheit).
 */
object UsedUnits {
    enum class SpeedUnit { KILOMETERS, METERS, MILES, KNOT }

    enum class TemperatureUnit { CELSIUS, FAHRENHEIT }
}
