/*
 * Moshi request body that carries a single restartCapture flag.
 */
package com.briteren.instruments.sdk.models.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdjustFocusBody(
    val restartCapture: Boolean
)
