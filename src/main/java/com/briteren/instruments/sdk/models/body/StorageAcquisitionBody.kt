package com.briteren.instruments.sdk.models.body

import com.squareup.moshi.JsonClass

/**
 * Expert mode: numImages raw images at the given gain and exposure, written to path.
 */
@JsonClass(generateAdapter = true)
data class StorageAcquisitionBody(
    val path: String,
    val overwrite: Boolean,
    val numImages: Int,
    val gain: Int,
    val exposure: Int,
    val flip: StellinaAcquisitionFlip,
) {
    enum class StellinaAcquisitionFlip {
        FLIP,
        NO_FLIP,
        BOTH
    }
}
