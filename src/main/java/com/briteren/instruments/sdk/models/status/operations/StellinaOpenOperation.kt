/*
 * Holds one open operation from the status JSON, decoded by a Moshi-generated adapter, with the
 * shared operation fields plus three private ones.
 */
package com.briteren.instruments.sdk.models.status.operations

import com.squareup.moshi.JsonClass
import com.briteren.instruments.sdk.models.status.StellinaError

/**
 * The userId, deviceId and appVersion fields are read from JSON, but only this class can see them.
 */
@JsonClass(generateAdapter = true)
data class StellinaOpenOperation(
    override val id: String,
    override val type: StellinaOperationType,
    override val startTime: Long,
    override val stopped: Boolean,
    override val endTime: Long?,
    override val error: StellinaError?,
    private val userId: Int?,
    private val deviceId: String?,
    private val appVersion: String?,
): StellinaOperation
