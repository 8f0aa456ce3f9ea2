/*
 * Builds and holds a JSON-mapped record of one telescope observation, created from an instrument
 * status report. The companion factory casts the report's operation to an observation operation.
 * It copies its fields across, prefers the operation's own device and profile ids over the
 * caller's, rounds the coordinates and splits the target into catalogue or manual fields. The
 * class implements Serializable as well as carrying Moshi field names.
 */
package com.briteren.barnard.data.model.observation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.briteren.instruments.sdk.models.status.InstrumentFilter
import com.briteren.instruments.sdk.models.status.StellinaReport
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date

/**
 * Moshi generates the adapter; keys missing from the JSON take the constructor defaults, so an
 * absent app_version becomes "1.35.6" and absent mosaic or store fields become null.
 */
@JsonClass(generateAdapter = true)
data class OrionObservation(
        @Json(name = "observation_id") val observationId: String,
        @Json(name = "type") val type: String?,
        @Json(name = "profile") val profile: Int,
        @Json(name = "device") val device: String,
        @Json(name = "app_version") val appVersion: String? = "1.35.6",
        @Json(name = "instrument") val instrument: String,
        @Json(name = "boot_count") val bootCount: Int,
        @Json(name = "instrument_version") val instrumentVersion: String,
        @Json(name = "latitude") val latitude: Double,
        @Json(name = "longitude") val longitude: Double,
        @Json(name = "observatory") val observatory: String?,
        @Json(name = "instrument_date") val instrumentDate: Date,
        @Json(name = "target") val target: String?,
        @Json(name = "manual_target") val manualTarget: String?,
        @Json(name = "manual_target_name") val manualTargetName: String?,
        @Json(name = "start_date") val startDate: Date,
        @Json(name = "end_date") val endDate: Date?,
        @Json(name = "end_reason") val endReason: String?,
        @Json(name = "successful") val successful: Boolean?,
        @Json(name = "target_type") val targetType: StellinaObservationOperation.ObservationTargetType?,
        @Json(name = "filter") val filter: InstrumentFilter?,
        @Json(name = "mosaic_width_degree") val mosaicWidthDegree: Float? = null,
        @Json(name = "mosaic_height_degree") val mosaicHeightDegree: Float? = null,
        @Json(name = "store") val store: String? = null
) : Serializable {
    companion object {
        /**
         * Operation values win over the arguments: deviceId and userId are used only when the
         * operation's own are null. report.telescopeId must be non-null or the call throws. A
         * missing position yields 0.0, and coordinates keep four decimals, e.g. 48.856614 becomes
         * 48.8566. endTime is turned into a Long before wrapping as a Date, and a null endTime
         * leaves endDate null.
         */
        fun createFromOperationReport(report: StellinaReport, deviceId: String, userId: Int): OrionObservation {
            // Precondition: the report must carry an observation operation, otherwise this cast
            // throws ClassCastException.
            val operation = report.operation as StellinaObservationOperation

            // Coordinates are rounded to four decimal places
            return OrionObservation(
                    observationId = operation.id,
                    type = operation.observationType?.name,
                    profile = operation.userId ?: userId,
                    device = operation.deviceId ?: deviceId,
                    appVersion = operation.appVersion ?: "1.35.6",
                    instrument = report.telescopeId!!,
                    bootCount = report.bootCount,
                    instrumentVersion = report.version,
                    latitude = BigDecimal(report.position?.latitude ?: 0.0).setScale(4, RoundingMode.HALF_DOWN).toDouble(),
                    longitude = BigDecimal(report.position?.longitude
                            ?: 0.0).setScale(4, RoundingMode.HALF_DOWN).toDouble(),
                    observatory = report.observatoryId,
                    instrumentDate = Date(report.timestamp),
                    target = if (!operation.isManualTarget) operation.target.objectId else null,
                    manualTarget = if (operation.isManualTarget) operation.target.objectId else null,
                    manualTargetName = if (operation.isManualTarget) operation.target.objectName else null,
                    startDate = Date(operation.startTime),
                    endDate = operation.endTime?.toLong()?.let { Date(it) },
                    endReason = operation.error?.name,
                    successful = if (report.operationEnded) {
                        // Only the first capture image is checked: a null capture, null images or
                        // an empty list all give null here.
                        val captures = operation.capture?.images?.firstOrNull()
                        // An ended operation counts as successful only if at least one image was
                        // captured.
                        captures != null
                    } else {
                        // An operation still running is reported as false, not null, even though
                        // the field is nullable.
                        false
                    },
                    targetType = operation.target.targetType,
                    filter = operation.filter,
                    mosaicHeightDegree = operation.mosaic?.heightDegree,
                    mosaicWidthDegree = operation.mosaic?.widthDegree,
                    store = operation.store?.storeId
            )
        }
    }
}
