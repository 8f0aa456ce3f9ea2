/*
 * Holds one mosaic path: an integer level and nested lists of doubles, both required.
 */
package com.briteren.catalog.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MosaicPath(
    @Json(name = "level")
    val level: Int,

    @Json(name = "path")
    val path: List<List<Double>>
)
