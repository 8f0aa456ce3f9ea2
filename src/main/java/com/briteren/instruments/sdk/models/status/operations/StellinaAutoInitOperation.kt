package com.briteren.instruments.sdk.models.status.operations

import com.squareup.moshi.JsonClass
import com.briteren.instruments.sdk.models.status.StellinaError
import com.briteren.instruments.sdk.models.status.StellinaGeoPosition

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
    val position: StellinaGeoPosition? = null,
    val steps: List<Step> = emptyList(),
) : StellinaOperation {

    @JsonClass(generateAdapter = true)
    data class Step(
        val type: String,
        val progress: Float? = null,
    )
}
