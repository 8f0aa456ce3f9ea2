/*
 * Pairs an object id, read from the JSON key objectId, with a mutable list of mosaic paths.
 */
package com.briteren.catalog.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MosaicObjectPath(
    @Json(name = "objectId")
    val id: String,

    @Json(name = "path")
    var path: MutableList<MosaicPath> = mutableListOf()
)
