/*
 * Describes one plan target: Long start and end times, plus an optional store id and optional
 * StartObservationBody params, both null by default.
 */
package com.briteren.instruments.sdk.models.body.planmynight

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.briteren.instruments.sdk.models.body.StartObservationBody

/**
 * Only params is public; the times and store id are private.
 */
@JsonClass(generateAdapter = true)
data class PlanMyNightTargetBody(
        @Json(name = "startTime") private val startTime: Long,
        @Json(name = "endTime") private val endTime: Long,
        @Json(name = "storeId") private val storeId: String? = null,
        @Json(name = "params") val params: StartObservationBody? = null,
)
