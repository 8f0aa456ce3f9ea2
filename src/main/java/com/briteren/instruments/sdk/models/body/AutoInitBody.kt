/*
 * Moshi request body holding longitude, latitude, a Long time, an optional observatory id and
 * name, and skipAutoFocus.
 */
package com.briteren.instruments.sdk.models.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoInitBody(
    val longitude: Double,
    val latitude: Double,
    val time: Long,
    val observatoryId: String?,
    val observatoryName: String?,
    val skipAutoFocus: Boolean
)
