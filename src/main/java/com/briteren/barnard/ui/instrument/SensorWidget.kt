package com.briteren.barnard.ui.instrument

/**
 * The readings InstrumentSensorWidget can show, in the order the caller lists them.
 */
enum class SensorWidget {
    Battery,
    Temperature,
    Humidity,
    TemperatureAndHumidity,
    Filter,
}
