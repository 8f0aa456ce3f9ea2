/*
 * Builds a report of one operation together with the telescope's identity, boot count, version and
 * position taken from a live status.
 */
package com.briteren.instruments.sdk.models.status

import com.squareup.moshi.JsonClass
import com.briteren.instruments.sdk.models.status.operations.StellinaOperation

@JsonClass(generateAdapter = true)
data class StellinaReport(
    var telescopeId: String?,
    val timestamp: Long,
    val bootCount: Int,
    val version: String,
    val position: StellinaGeoPosition?,
    val observatoryId: String?,
    val operation: StellinaOperation,
    val operationEnded: Boolean,
) {
  companion object {
    /**
     * The timestamp is the operation's end time if set, else the status timestamp, else 0.
     * `operationEnded` copies the operation's stopped flag.
     */
    fun fromLiveOperation(status: StellinaStatus, operation: StellinaOperation): StellinaReport =
        StellinaReport(
            status.telescopeId,
            operation.endTime ?: (status.timestamp ?: 0),
            status.bootCount,
            status.version,
            status.position,
            status.observatoryId,
            operation,
            operation.stopped)
  }
}
