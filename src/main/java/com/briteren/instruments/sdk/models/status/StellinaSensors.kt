/*
 * Temperature and humidity readings, each nullable, plus an optional battery block.
 */
package com.briteren.instruments.sdk.models.status

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StellinaSensors(
    val temperature: Double?,
    val humidity: Double?,
    val internalBattery: InternalBattery? = null,
)
