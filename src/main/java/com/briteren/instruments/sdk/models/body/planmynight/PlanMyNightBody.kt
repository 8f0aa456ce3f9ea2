/*
 * Moshi-serializable plan payload holding the plan id, version and name, a nullable list of target
 * bodies, site coordinates, observatory, user, device and app identity. Only targets is public;
 * every other field is private and is set once through the constructor.
 */
package com.briteren.instruments.sdk.models.body.planmynight

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every Json name equals its property name, so the keys stay the same if a property is renamed.
 */
@JsonClass(generateAdapter = true)
data class PlanMyNightBody(
        @Json(name = "planId") private val planId: String,
        @Json(name = "planVersion") private val planVersion: String,
        @Json(name = "planName") private val planName: String,
        @Json(name = "targets") val targets: List<PlanMyNightTargetBody>?,
        @Json(name = "latitude") private val latitude: Double,
        @Json(name = "longitude") private val longitude: Double,
        @Json(name = "observatoryId") private val observatoryId: String,
        @Json(name = "observatoryName") private val observatoryName: String,
        @Json(name = "userId") private val userId: Int,
        @Json(name = "deviceId") private val deviceId: String,
        @Json(name = "appVersion") private val appVersion: String,
)
