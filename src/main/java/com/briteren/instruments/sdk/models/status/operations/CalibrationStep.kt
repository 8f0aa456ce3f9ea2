package com.briteren.instruments.sdk.models.status.operations

/**
 * Steps of a dark generation, as named by DarkCalibrationStep.type.
 */
enum class CalibrationStep {
    BIAS_ACQUISITION,
    DARK_ACQUISITION,
    MASTER_DARK_GENERATION
}
