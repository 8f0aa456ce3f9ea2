/*
 * Models the reply to creating an observation: a used-storage count and the one resulting image,
 * read from snake_case JSON keys.
 */
package com.briteren.barnard.data.model.response.observations

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.briteren.barnard.data.model.observation.OrionObservationImage

@JsonClass(generateAdapter = true)
data class ObservationCreationResponse(
    @Json(name = "used_storage") val usedStorage: Int,
    @Json(name = "observation_image") val observationImage: OrionObservationImage,
)
