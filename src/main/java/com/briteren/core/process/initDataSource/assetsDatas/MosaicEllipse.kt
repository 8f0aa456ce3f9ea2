/*
 * Holds an ellipse as doubles a and b plus an angle read from JSON key r.
 */
package com.briteren.core.process.initDataSource.assetsDatas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MosaicEllipse(
    @Json(name = "a") val a: Double,
    @Json(name = "b") val b: Double,
    @Json(name = "r") val angle: Double
)
