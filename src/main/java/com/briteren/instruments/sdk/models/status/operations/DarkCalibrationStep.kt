/*
 * One parsed calibration step with optional progress.
 */
package com.briteren.instruments.sdk.models.status.operations

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DarkCalibrationStep(
    private val type: String,
    val progress: Float? = null,
) {
    fun get(): CalibrationStep {
        // Enum valueOf throws IllegalArgumentException if type matches no CalibrationStep name
        // exactly.
        return CalibrationStep.valueOf(type)
    }
}
