/*
 * Moshi model of a stored-observation reply, shaped like the plan reply: a success flag plus an
 * observation operation.
 */
package com.briteren.instruments.sdk.models.response

import com.squareup.moshi.JsonClass
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation

@JsonClass(generateAdapter = true)
data class StoredObservationResponse(
    val success: Boolean,
    val result: StellinaObservationOperation
)
