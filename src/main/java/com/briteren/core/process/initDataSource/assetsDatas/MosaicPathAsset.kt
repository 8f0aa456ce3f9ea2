/*
 * Holds one path asset: an id from key objectId, an integer level and nested lists of doubles.
 */
package com.briteren.core.process.initDataSource.assetsDatas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MosaicPathAsset(
    @Json(name = "objectId") val id: String,
    @Json(name = "level") val level: Int,
    @Json(name = "path") val path: List<List<Double>>
)
