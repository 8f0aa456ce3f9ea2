/*
 * Moshi request body with integer x and y values and a Double rot.
 */
package com.briteren.instruments.sdk.models.body

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdjustFramingBody(
    val x: Int,
    val y: Int,
    val rot: Double,
)
