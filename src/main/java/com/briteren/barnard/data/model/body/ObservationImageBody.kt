/*
 * Holds one observation image's capture, observation, index, optional stacking count and app date,
 * serialized by Moshi under snake_case JSON names. A secondary constructor builds it directly from
 * an OrionObservationImage.
 */
package com.briteren.barnard.data.model.body

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.briteren.barnard.data.model.OrionCapture
import com.briteren.barnard.data.model.observation.OrionObservation
import com.briteren.barnard.data.model.observation.OrionObservationImage
import java.util.Date

@JsonClass(generateAdapter = true)
data class ObservationImageBody(
    @Json(name = "capture") val capture: OrionCapture,
    @Json(name = "observation") val observation: OrionObservation,
    @Json(name = "index") val index: Int,
    @Json(name = "stacking_count") val stackingCount: Int?,
    @Json(name = "app_date") val appDate: Date
) {
    /**
     * Copies each field one to one; stackingCount may stay null, matching the nullable
     * stacking_count property.
     */
    constructor(observation: OrionObservationImage) : this(
        observation.capture,
        observation.observation,
        observation.index,
        observation.stackingCount,
        observation.appDate
    )
}
