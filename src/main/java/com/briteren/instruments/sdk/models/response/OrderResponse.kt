package com.briteren.instruments.sdk.models.response

import com.squareup.moshi.JsonClass

/**
 * Answer to every command: success tells whether the instrument accepted it.
 */
@JsonClass(generateAdapter = true)
data class OrderResponse(
    val success: Boolean
)
