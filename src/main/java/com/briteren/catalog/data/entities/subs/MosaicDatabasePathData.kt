package com.briteren.catalog.data.entities.subs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One point of a nebula outline: the first and second coordinate of the asset's [first, second] pair.
 */
@JsonClass(generateAdapter = true)
data class MosaicDatabasePathData(
    @Json(name = "x") val x: Double,
    @Json(name = "y") val y: Double
)
