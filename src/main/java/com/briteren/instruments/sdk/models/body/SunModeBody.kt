/*
 * Immutable Moshi-serializable payload holding site longitude and latitude, a Long time, optional
 * observatory fields, device and app identity, and autofocus and eclipse flags.
 */
package com.briteren.instruments.sdk.models.body

import com.squareup.moshi.JsonClass

/**
 * The user id and eclipse flag have defaults, so callers can leave them out.
 */
@JsonClass(generateAdapter = true)
data class SunModeBody(
    private val longitude: Double,
    private val latitude: Double,
    private val time: Long,
    private val observatoryId: String?,
    private val observatoryName: String?,
    private val skipAutoFocus: Boolean,
    private val deviceId: String,
    private val appVersion: String,
    private val userId: Int? = null,
    private val eclipse: Boolean = false,
)
