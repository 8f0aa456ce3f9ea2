/*
 * Row data for a promoted product. The view holder shows the dates only when both are set, and
 * reads promotion together with promotionType to choose the badge.
 */
package com.briteren.barnard.screens.modules.shop.page.adapter

import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.data.api.model.store.OrionPromotionType

data class StoreProductPromotionalDataModel(
    val name: String,
    val description: String?,
    val imageUrl: String?,
    val productUrl: String,
    val hasFreeDelivery: Boolean,
    val startDate: String?,
    val endDate: String?,
    val promotion: Int?,
    val utmCampaign: String?,
    val promotionType: OrionPromotionType?,
) : AbstractDataModel()
