/*
 * Holds the list of planned nights, read from and written under the JSON key "plans".
 */
package com.briteren.barnard.data.api.model.planmynight

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrionPlanMyNight(@param:Json(name = "plans") val plannedNights: List<OrionPlannedNight>)
