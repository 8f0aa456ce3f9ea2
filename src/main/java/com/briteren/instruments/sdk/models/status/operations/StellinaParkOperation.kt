/*
 * Holds one park operation from the status JSON, decoded by Moshi, with the shared operation
 * fields plus three private ones.
 */
package com.briteren.instruments.sdk.models.status.operations

import com.squareup.moshi.JsonClass
import com.briteren.instruments.sdk.models.status.StellinaError

/**
 * Unlike the open operation this is a plain class, so two instances are equal only by identity,
 * not field values.
 */
@JsonClass(generateAdapter = true)
class StellinaParkOperation(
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
