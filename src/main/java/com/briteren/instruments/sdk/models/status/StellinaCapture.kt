package com.briteren.instruments.sdk.models.status

import com.squareup.moshi.JsonClass

/**
 * Images taken by an observation so far; the last image of images is the latest.
 */
@JsonClass(generateAdapter = true)
data class StellinaCapture(
    val id: String? = null,
    val images: List<StellinaCaptureImage> = emptyList(),
    val hasStacking: Boolean = false,
    val stackingCount: Int? = null,
    val totalStackingCount: Int? = null,
    val stackingDuration: Long? = null,
    val cameraParams: StellinaCameraParams? = null,
    val dark: Boolean? = null,
    val stackingErrorCount: Int? = null,
) {
    @JsonClass(generateAdapter = true)
    data class StellinaCaptureImage(
        val url: String?,
        val imageIndex: Int,
        val stackingCount: Int? = null,
        val exposureMicroSec: Int? = null,
    )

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
