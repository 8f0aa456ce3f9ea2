// Stand-in for Astronomy Engine's Observer (not served by any registry here): a place on the Earth,
// geodetic latitude and longitude (east positive) in degrees, height above sea level in metres.
package io.github.cosinekitty.astronomy

data class Observer(val latitude: Double, val longitude: Double, val height: Double)
