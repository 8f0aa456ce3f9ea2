/*
 * Moshi-serializable width and height in degrees, stored as floats.
 */
package com.briteren.instruments.sdk.models.body.mosaic

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Json names match the property names, so the keys stay the same if a property is renamed.
 */
@JsonClass(generateAdapter = true)
data class MosaicBody(
    @Json(name = "widthDegree") val widthDegree: Float,
    @Json(name = "heightDegree") val heightDegree: Float,
)
