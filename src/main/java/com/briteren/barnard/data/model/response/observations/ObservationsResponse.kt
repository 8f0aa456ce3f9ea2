/*
 * Models a listing of observations: total used storage as a Long and all stored images, read from
 * snake_case JSON keys.
 */
package com.briteren.barnard.data.model.response.observations

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.briteren.barnard.data.model.observation.OrionObservationImage

@JsonClass(generateAdapter = true)
data class ObservationsResponse(
    @Json(name = "used_storage") val usedStorage: Long,
    @Json(name = "observation_images") val observationImages: List<OrionObservationImage>,
)
