/*
 * Holds a user's grade for an object, with Moshi generating the JSON adapter from the annotated
 * names.
 */
package com.briteren.barnard.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrionObjectStats(
    @Json(name = "profile") val userId: Int,
    @Json(name = "object") val objectId: String,
    @Json(name = "object") val grade: Float,
)
