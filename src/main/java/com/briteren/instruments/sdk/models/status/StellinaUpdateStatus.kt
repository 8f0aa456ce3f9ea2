/*
 * Firmware update state; progress is null when the instrument omits it.
 */
package com.briteren.instruments.sdk.models.status

import com.squareup.moshi.JsonClass

/**
 * Firmware update state of the instrument.
 */
@JsonClass(generateAdapter = true)
data class StellinaUpdateStatus(
    val state: StellinaUpdateState,
    val progress: Float? = null,
) {
    /**
     * Constants are matched by exact name, so UPLOAD and uploading are different reported values.
     */
    enum class StellinaUpdateState {
        IDLE,
        UPLOAD,
        uploading,
        installing
    }
}
