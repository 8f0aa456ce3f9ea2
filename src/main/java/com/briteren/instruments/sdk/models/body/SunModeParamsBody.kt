/*
 * Immutable holder of an exposure mode, gain, exposure and MAP, each null by default so callers
 * can pass any subset.
 */
package com.briteren.instruments.sdk.models.body

import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation

/**
 * Has no JsonClass annotation, so no Moshi adapter is generated for it.
 */
data class SunModeParamsBody(
    private val exposureMode: StellinaObservationOperation.CurrentParams.ExposureMode? = null,
    private val gain: Int? = null,
    private val exposureMicroSec: Int? = null,
    private val MAP: Int? = null,
)
