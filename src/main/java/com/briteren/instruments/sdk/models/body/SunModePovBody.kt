/*
 * Wraps one StellinaSunModePov value in a Moshi-serializable body whose only field is pov.
 */
package com.briteren.instruments.sdk.models.body

import com.squareup.moshi.JsonClass
import com.briteren.instruments.sdk.models.status.operations.StellinaSunModeOperation

@JsonClass(generateAdapter = true)
data class SunModePovBody(
    private val pov: StellinaSunModeOperation.StellinaSunModePov,
)
