/*
 * Holds a storage report parsed through Moshi-generated adapters: the system and data volumes are
 * always present, while usb and public may be null.
 */
package com.briteren.instruments.sdk.models.status

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StellinaStorage(
    private val system: StellinaStorageSpace,
    val data: StellinaStorageSpace,
    val usb: StellinaStorageSpace?,
    val `public`: StellinaStorageSpace?,
) {
    /**
     * Per-volume figures; required, user and system default to null when absent.
     */
    @JsonClass(generateAdapter = true)
    data class StellinaStorageSpace(
        val size: Long,
        val available: Long,
        private val changeCount: Int?,
        val required: Long? = null,
        val user: Long? = null,
        val system: Long? = null,
    )
}
