package com.briteren.instruments.sdk.models.status.operations

import com.squareup.moshi.JsonClass
import com.briteren.instruments.sdk.models.status.StellinaError
import com.briteren.instruments.sdk.models.status.StellinaGeoPosition
import com.briteren.instruments.sdk.models.status.StellinaSkyPosition

/**
 * Initialization of the instrument (orientation, plate solving, focus) from an observatory.
 */
@JsonClass(generateAdapter = true)
data class StellinaAutoInitOperation(
    override val id: String,
    override val type: StellinaOperationType = StellinaOperationType.AUTO_INIT,
    override val startTime: Long,
    override val stopped: Boolean,
    override val endTime: Long?,
    override val error: StellinaError?,
    val userId: Int? = null,
    val deviceId: String? = null,
    val appVersion: String? = null,
    val observatoryId: String? = null,
    val observatoryName: String? = null,
    val position: StellinaGeoPosition,
    val steps: List<Step> = emptyList(),
    val astrometry: StellinaSkyPosition? = null,
    val armPosition: ArmPosition? = null,
    val focusResult: FocusResult? = null,
) : StellinaOperation {

    /** The arm's azimuth and altitude (degrees) at the last pressure reading, and that image's index. */
    @JsonClass(generateAdapter = true)
    data class ArmPosition(
        val index: Int,
        val az: Double,
        val alt: Double,
    ) {
        fun getAZ() = az

        fun getALT() = alt
    }

    /** The focus found: map is the focus motor position. */
    @JsonClass(generateAdapter = true)
    data class FocusResult(
        val map: Int? = null,
    )

    @JsonClass(generateAdapter = true)
    data class Step(
        val type: String,
        val progress: Float? = null,
    )
}
