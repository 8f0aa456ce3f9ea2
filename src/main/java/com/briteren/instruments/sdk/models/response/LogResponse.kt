/*
 * Moshi model of a log reply: a success flag, a result with optional data and message, and an
 * optional file.
 */
package com.briteren.instruments.sdk.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogResponse(
    val success: Boolean,
    val result: Result,
    val file: String?
) {
    @JsonClass(generateAdapter = true)
    data class Result(
        val data: String?,
        val message: String?
    )
}
