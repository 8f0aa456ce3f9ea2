/*
 * Holds one store accessory as read from the API, with its JSON keys bound by annotation;
 * OrionAccessoryJsonAdapter reads and writes it.
 */
package com.briteren.barnard.data.api.model.store

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The JSON key subtitle fills description; only description, promotion and link may be null or
 * absent.
 */
@JsonClass(generateAdapter = true)
data class OrionAccessory (
    @Json(name = "id") val id: String,
    @Json(name = "language") val language: String,
    @Json(name = "instrument") val instrument: String,
    @Json(name = "title") val title: String,
    @Json(name = "type") val type: String,
    @Json(name = "subtitle") val description: String?,
    @Json(name = "promotion") val promotion: OrionPromotion?,
    @Json(name = "link") val link: String?,
    @Json(name = "in_stock") val inStock: Boolean,
    @Json(name = "image_updated_at") val imageUpdatedAt: Date,
    @Json(name = "updated_at") val updatedAt: Date,
)
