/*
 * Moshi-mapped response holding only an integer read from the JSON key "version".
 */
package com.briteren.barnard.data.model.response.trivia

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TriviaVersionAPI(
    @Json(name = "version") val version: Int
)
