/*
 * Records a folder-deletion operation under StellinaOperation and tracks how many folders were
 * deleted against the total; unlike the dark operation, type has no default.
 */
package com.briteren.instruments.sdk.models.status.operations

import com.briteren.instruments.sdk.models.status.StellinaError

data class StellinaDeleteFoldersOperation(
    override val id: String,
    override val type: StellinaOperationType,
    override val startTime: Long,
    override val stopped: Boolean,
    override val endTime: Long?,
    override val error: StellinaError?,

    private val userId: Int?,
    private val deviceId: String?,
    private val appVersion: String?,

    val totalFolderCount: Int,
    val deletedFolderCount: Int
) : StellinaOperation
