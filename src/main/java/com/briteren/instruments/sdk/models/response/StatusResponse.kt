/*
 * Moshi model of a status reply that wraps a success flag and the full status.
 */
package com.briteren.instruments.sdk.models.response

import com.squareup.moshi.JsonClass
import com.briteren.instruments.sdk.models.status.StellinaStatus

@JsonClass(generateAdapter = true)
data class StatusResponse(
    val success: Boolean,
    val result: StellinaStatus
)
