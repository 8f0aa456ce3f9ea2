/*
 * Wraps the accessories array from a store response into one object.
 */
package com.briteren.barnard.data.api.model.store

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrionAccessoryList (
    @Json(name = "accessories") val accessories: List<OrionAccessory>
)
