/*
 * Plain data class without a Moshi annotation, holding one response string.
 */
package com.briteren.instruments.sdk.models.body

data class RequestCodeBody(
    val response: String,
)
