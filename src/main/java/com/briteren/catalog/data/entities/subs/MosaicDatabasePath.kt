/*
 * Holds one level number and its list of path points, read from the JSON keys level and path.
 */
package com.briteren.catalog.data.entities.subs

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MosaicDatabasePath(
        @Json(name = "level")
        val level : Int,
        @Json(name = "path")
        val path : List<MosaicDatabasePathData>

)
