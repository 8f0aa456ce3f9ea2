/*
 * Moshi-serializable body whose only field is a capture id string.
 */
package com.briteren.instruments.sdk.models.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TiffBody(
    private val captureId: String,
)
