/*
 * Models the capture part of an observation: the images taken, the stacking counters, the camera
 * parameters, the temperature and humidity at start and end, and the frames rejected by stacking,
 * counted by reason. Nested types hold per-image data and the camera settings. Nearly every field
 * has a default, null or empty, so a status without a field still decodes.
 */
package com.briteren.instruments.sdk.models.status

import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import com.squareup.moshi.JsonClass

/**
 * Images taken by an observation so far; the last image of images is the latest.
 */
@JsonClass(generateAdapter = true)
data class StellinaCapture(
    val id: String,
    val images: List<StellinaCaptureImage> = emptyList(),
    val hasStacking: Boolean = false,
    val stackingCount: Int? = null,
    val totalStackingCount: Int? = null,
    val stackingDuration: Long? = null,
    val cameraParams: StellinaCameraParams? = null,
    val dark: Boolean? = null,
    val stackingErrorCount: Int? = null,
    val captureType: StellinaObservationOperation.StellinaObservationType? = null,
    val target: StellinaObservationOperation.StellinaObservationTarget? = null,
    /** Epoch milliseconds. */
    val startTime: Long? = null,
    val endTime: Long? = null,
    val error: StellinaError? = null,
    val startHumidity: Double? = null,
    val startTemperature: Double? = null,
    val endHumidity: Double? = null,
    val endTemperature: Double? = null,
    val acquisitionCount: Int? = null,
    val debayerInterpolation: DebayerInterpolation? = null,
    val stackingErrorMap: StackingErrorMap? = null,
) {
    /**
     * The demosaicing method the capture used; the JSON value must match a constant name exactly.
     */
    enum class DebayerInterpolation {
        BILINEAR,
        VNG,
        SUPER_PIXEL
    }

    /** How many frames the stacking refused, by reason. */
    @JsonClass(generateAdapter = true)
    data class StackingErrorMap(
        val stackingLackOfStar: Int? = null,
        val stackingRoundnessError: Int? = null,
        val stackingMatchingError: Int? = null,
        val stackingFitError: Int? = null,
        val stackingBadRegistration: Int? = null,
        val stackingError: Int? = null,
    )

    /**
     * One image of the capture; url may be null, and stackingCount, exposure and metadata are
     * optional.
     */
    @JsonClass(generateAdapter = true)
    data class StellinaCaptureImage(
        val url: String?,
        val imageIndex: Int,
        val stackingCount: Int? = null,
        val exposureMicroSec: Int? = null,
        val metadata: StellinaCaptureImageMetadata? = null,
    ) {
        /**
         * index returns imageIndex unchanged, under a shorter name.
         */
        val index: Int
            get() = imageIndex
    }

    /** How the image was processed; hdrBackground names the HDR background algorithm. */
    @JsonClass(generateAdapter = true)
    data class StellinaCaptureImageMetadata(
        val hdrBackground: String? = null,
    )

    /**
     * gain and exposureMicroSec are var, so they can be changed on a decoded instance; width,
     * height, compass and geoposition are null when the JSON omits them.
     */
    @JsonClass(generateAdapter = true)
    data class StellinaCameraParams(
        var gain: Int,
        var exposureMicroSec: Int,
        val compass: Double? = null,
        val geoposition: StellinaGeoPosition? = null,
        val width: Int? = null,
        val height: Int? = null,
    )
}
