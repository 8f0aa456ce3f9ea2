package com.briteren.instruments.sdk.models.status.operations

import com.squareup.moshi.JsonClass
import com.briteren.instruments.sdk.models.status.StellinaError

/**
 * Sun mode: guides the user through the filter and arm steps, then observes the sun.
 */
@JsonClass(generateAdapter = true)
data class StellinaSunModeOperation(
    override val id: String,
    override val type: StellinaOperationType = StellinaOperationType.SUN_MODE,
    override val startTime: Long,
    override val stopped: Boolean,
    override val endTime: Long?,
    override val error: StellinaError?,
    val userId: Int? = null,
    val deviceId: String? = null,
    val appVersion: String? = null,
    val state: StellinaSunModeState? = null,
    val pov: StellinaSunModePov? = null,
    val eclipse: Boolean? = null,
    val safetyEnabled: Boolean = true,
    val meanSafetyTimeout: Boolean = false,
    val filterDetectionSafetyTimeout: Boolean? = null,
    val filterDetected: Boolean? = null,
    val meanIndicatesFilterIsInstalled: Boolean = true,
    // the image mean is above the safety threshold (too much light: no filter), null when not reported
    val meanOverSafetyThreshold: Boolean? = null,
) : StellinaOperation {

    enum class StellinaSunModeState {
        OPENING_ARM,
        CLOSING_ARM,
        WAITING_FOR_ORIENTATION,
        WAITING_FOR_FILTER_REMOVAL,
        WAITING_FOR_FILTER_INSTALLATION,
        WAITING_AFTER_OBSERVATION_FAILED
    }

    enum class StellinaSunModePov {
        earth,
        mercury,
        venus,
        mars,
        jupiter,
        saturn,
        uranus,
        neptune,
        raw
    }
}
