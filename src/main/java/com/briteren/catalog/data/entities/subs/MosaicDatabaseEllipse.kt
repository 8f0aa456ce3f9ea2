package com.briteren.catalog.data.entities.subs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The apparent ellipse of a mosaic object: its two axes [x] and [y] in degrees and its rotation [angle] in degrees.
 */
@JsonClass(generateAdapter = true)
data class MosaicDatabaseEllipse(
    @Json(name = "x") val x: Double,
    @Json(name = "y") val y: Double,
    @Json(name = "angle") val angle: Double
)
