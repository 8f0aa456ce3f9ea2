/*
 * Holds one image taken during an observation, with its observation, capture and image metadata,
 * and converts to JSON through Moshi as well as Java serialization. The companion factory builds
 * an instance from a live instrument report and operation plus the image file. It derives the
 * observation and capture records, decodes the file to read its pixel size, and stamps the
 * app-side name and time. The backend id and dates are left null.
 */
package com.briteren.barnard.data.model.observation

import android.graphics.BitmapFactory
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.briteren.barnard.data.model.OrionCapture
import com.briteren.barnard.data.model.OrionImage
import com.briteren.barnard.data.model.User
import com.briteren.instruments.sdk.models.status.StellinaReport
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import java.io.File
import java.io.Serializable
import java.util.Date

/**
 * Several JSON keys differ from the property names; for example, backendId maps to "id" and
 * backendDate to "date". Only appDeleteDate and algohdr are var, so they are the only fields that
 * can be changed after construction.
 */
@JsonClass(generateAdapter = true)
data class OrionObservationImage(
    @Json(name = "profile")
    val profileId: Int?,
    @Json(name="observation")
    val observation: OrionObservation,
    @Json(name="capture")
    val capture: OrionCapture,
    @Json(name="image")
    val image: OrionImage,
    @Json(name="index")
    val index: Int,
    @Json(name="stacking_count")
    val stackingCount: Int?,
    @Json(name = "app_date")
    val appDate: Date,
    @Json(name = "localImageName")
    val localImageName: String?,
    @Json(name="id")
    val backendId: Int?,
    @Json(name="date")
    val backendDate: Date?,
    @Json(name="delete_date")
    var appDeleteDate: Date?,
    @Json(name="algo_hdr_background")
    var algohdr: String?,
) : Serializable {

    companion object {
        /**
         * The operation's capture must be non-null, since it is read with !! twice and throws
         * NullPointerException otherwise.
         */
        fun createFromLiveOperation(
            observationReport: StellinaReport,
            stellinaObservationOperation: StellinaObservationOperation,
            imageIndex: Int,
            image: File,
            deviceId: String,
            user: User,
            algoHdr: String?,
        ): OrionObservationImage {

            val observation = OrionObservation.createFromOperationReport(
                report = observationReport,
                deviceId = deviceId,
                userId = user.id
            )

            val capture = OrionCapture.createFromStellinaCapture(
                capture = stellinaObservationOperation.capture!!,
                observation = stellinaObservationOperation
            )

            val imageData = image.readBytes()
            // If the bytes cannot be decoded, decodeByteArray returns null and reading
            // bitmap.width throws; size is the file's byte count, not a pixel count.
            val bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.size)
            val imageObj = OrionImage(
                width = bitmap.width,
                height = bitmap.height,
                size = imageData.size,
                format = "JPEG"
            )
            // The name is the current epoch time in milliseconds as a decimal string, so two
            // images built in the same millisecond get the same name.
            val localImageName = System.currentTimeMillis().toString()

            // stackingCount is copied only when the capture reports stacking and is null
            // otherwise; appDate reads the clock a second time, so it can differ slightly from the
            // value in localImageName.
            return OrionObservationImage(
                profileId = user.id,
                observation = observation,
                capture = capture,
                image = imageObj,
                index = imageIndex,
                stackingCount =
                    if (stellinaObservationOperation.capture!!.hasStacking)
                        capture.stacking_count
                    else null,
                localImageName = localImageName,
                backendId = null,
                appDate = Date(System.currentTimeMillis()),
                backendDate = null,
                appDeleteDate = null,
                algohdr = algoHdr
            )
        }
    }
}
