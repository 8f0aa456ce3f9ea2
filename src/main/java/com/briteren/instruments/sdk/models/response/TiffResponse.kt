/*
 * Reply envelope: success flag and the TIFF data.
 */
package com.briteren.instruments.sdk.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TiffResponse(
    val success: Boolean,
    val result: TiffData
)
