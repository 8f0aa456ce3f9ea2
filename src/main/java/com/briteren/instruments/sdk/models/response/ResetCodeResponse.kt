package com.briteren.instruments.sdk.models.response

import com.squareup.moshi.JsonClass

/**
 * result is the code the user hands to support to reset the instrument's roles.
 */
@JsonClass(generateAdapter = true)
data class ResetCodeResponse(
    val success: Boolean,
    val result: String
)
