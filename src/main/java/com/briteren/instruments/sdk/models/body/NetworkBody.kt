/*
 * Plain data class without a Moshi annotation, holding one nullable band string.
 */
package com.briteren.instruments.sdk.models.body

data class NetworkBody(
    val band: String?,
)
