/*
 * Holds one store promotion as read from JSON: an optional date range, a free-delivery flag, a
 * percentage, a campaign tag and a type, where the type comes from the header_size key.
 */
package com.briteren.barnard.data.api.model.store

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class OrionPromotion(
    @Json(name = "start_date")
    val startDate: Date?,
    @Json(name = "end_date")
    val endDate: Date?,
    @Json(name = "free_delivery")
    val hasFreeDelivery: Boolean?,
    @Json(name = "promotion_percent")
    val promotionPercent: Int?,
    @Json(name = "utm_campaign")
    val utmCampaign: String?,
    @Json(name = "header_size")
    val promotionType: OrionPromotionType?
)
