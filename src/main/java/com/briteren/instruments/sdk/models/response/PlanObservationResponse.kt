/*
 * Moshi model of a plan-observation reply, pairing a success flag with the returned observation
 * operation.
 */
package com.briteren.instruments.sdk.models.response

import com.squareup.moshi.JsonClass
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation

@JsonClass(generateAdapter = true)
data class PlanObservationResponse(
    val success: Boolean,
    val result: StellinaObservationOperation
)
