/*
 * Holds one telescope capture as a flat, serializable record built from an SDK capture and the
 * observation operation that owns it. The companion factory maps the SDK objects' nested, optional
 * fields into this record, and getStackingDuration derives stacked exposure time from the stored
 * camera and stacking values.
 */
package com.briteren.barnard.data.model

import com.briteren.instruments.sdk.models.status.StellinaCapture
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import java.io.Serializable
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The six stacking error counts are non-null and read zero when the SDK reported no error map.
 * Most other measured values stay nullable.
 */
data class OrionCapture(

    val capture_id: String,

    val type: String,
    val observation: String,
    val ra: Double?,
    val de: Double?,
    val rotation: Double?,
    val start_date: Date?,   // java.util.Date
    val end_date: Date?,   // java.util.Date
    val end_reason: String?,
    val start_humidity: Double?,
    val start_temperature: Double?,
    val end_humidity: Double?,
    val end_temperature: Double?,

    // Stacking related
    val has_stacking: Boolean,
    val acq_count: Int?,
    val stacking_count: Int?,
    val debayer_interpolation: String?,

    // Stacking error map fields
    val lack_of_stars_count: Int,
    val roundness_error_count: Int,
    val matching_error_count: Int,
    val fit_error_count: Int,
    val bad_registration_count: Int,
    val other_error_count: Int,

    // CameraParameters
    val gain: Int?,
    val exposure: Int?, // exposureMicroSec
    val use_dark: Boolean?
) : Serializable {

    companion object {
        /**
         * Throws when captureType is null. Start and end times become Dates through Date(long), so
         * they are read as epoch milliseconds. Missing start humidity and temperature become 0.0,
         * while missing end values stay null. stacking_count and debayer_interpolation are kept
         * only when hasStacking is true, so a capture without stacking stores null for both.
         */
        fun createFromStellinaCapture(
            capture: StellinaCapture,
            observation: StellinaObservationOperation
        ): OrionCapture {
            return OrionCapture(
                capture_id = capture.id,
                type = capture.captureType!!.name,
                observation = observation.id,
                ra = capture.target?.coords?.ra,
                de = capture.target?.coords?.de,
                rotation = capture.target?.coords?.rot,
                start_date = capture.startTime?.let { Date(it.toLong()) },
                end_date = capture.endTime?.let { Date(it.toLong()) },
                end_reason = capture.error?.name,
                start_humidity = capture.startHumidity ?: 0.0,
                start_temperature = capture.startTemperature ?: 0.0,
                end_humidity = capture.endHumidity,
                end_temperature = capture.endTemperature,

                has_stacking = capture.hasStacking,
                acq_count = capture.acquisitionCount,
                stacking_count = if (capture.hasStacking) capture.stackingCount else null,
                debayer_interpolation = if (capture.hasStacking) capture.debayerInterpolation?.name else null,

                lack_of_stars_count = capture.stackingErrorMap?.stackingLackOfStar ?: 0,
                roundness_error_count = capture.stackingErrorMap?.stackingRoundnessError ?: 0,
                matching_error_count = capture.stackingErrorMap?.stackingMatchingError ?: 0,
                fit_error_count = capture.stackingErrorMap?.stackingFitError ?: 0,
                bad_registration_count = capture.stackingErrorMap?.stackingBadRegistration ?: 0,
                other_error_count = capture.stackingErrorMap?.stackingError ?: 0,

                gain = capture.cameraParams?.gain,
                exposure = capture.cameraParams?.exposureMicroSec,
                use_dark = capture.dark
            )
        }
    }

    fun getStackingDuration(stackingCount: Int?): Long {
        // Returns -1 when the capture has no stacking. A non-null argument overrides the stored
        // stacking_count, and a null exposure counts as 0, giving a duration of 0.
        return if (has_stacking) {
            // Exposure is multiplied by the frame count before being cut to whole seconds, so
            // 1,500,000 µs over 20 frames gives 30 s. A null argument with
            // a null stacking_count throws.
            TimeUnit.MICROSECONDS.toSeconds((exposure?.toLong() ?: 0) * (stackingCount ?: this.stacking_count!!))
        } else
            -1
    }
}
