/*
 * Parsed dark-generation operation that implements StellinaOperation and adds its step list to the
 * timing, stop and error fields; user, device, app version and ctx stay private.
 */
package com.briteren.instruments.sdk.models.status.operations

import com.squareup.moshi.JsonClass
import com.briteren.instruments.sdk.models.status.StellinaError

@JsonClass(generateAdapter = true)
class StellinaDarkCalibrationOperation(
    override val id: String,
    override val type: StellinaOperationType = StellinaOperationType.GENERATE_DARK,
    override val startTime: Long,
    override val stopped: Boolean,
    override val endTime: Long?,
    override val error: StellinaError?,

    private val userId: Int?,
    private val deviceId: String?,
    private val appVersion: String?,

    val steps: List<DarkCalibrationStep>,

    private val ctx: String,
) : StellinaOperation
