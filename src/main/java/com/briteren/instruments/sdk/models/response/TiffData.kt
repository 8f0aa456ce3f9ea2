/*
 * Moshi model for TIFF output, where url alone is a var and can be reassigned after parsing.
 */
package com.briteren.instruments.sdk.models.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TiffData(
    var url: String,
    val savedOnUsbStorage: Boolean?,
    val stackingCount: Int?
)
