/*
 * Holds a storage acquisition operation decoded by Moshi, adding two counts and a path to the
 * shared operation fields.
 */
package com.briteren.instruments.sdk.models.status.operations

import com.squareup.moshi.JsonClass
import com.briteren.instruments.sdk.models.status.StellinaError

/**
 * If the JSON omits type, the generated adapter uses the STORAGE_ACQUISITION default;
 * requiredCount, count and path are non-null without defaults, so Moshi rejects input lacking
 * them.
 */
@JsonClass(generateAdapter = true)
class StellinaStorageAcquisitionOperation(
    override val id: String,
    override val type: StellinaOperationType = StellinaOperationType.STORAGE_ACQUISITION,
    override val startTime: Long,
    override val stopped: Boolean,
    override val endTime: Long?,
    override val error: StellinaError?,
    private val userId: Int?,
    private val deviceId: String?,
    private val appVersion: String?,

    val requiredCount: Int,
    val count: Int,
    val path: String
): StellinaOperation
