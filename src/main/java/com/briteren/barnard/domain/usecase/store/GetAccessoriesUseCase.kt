/*
 * Builds shop cells for an instrument model and language. It loads accessories on the injected
 * dispatcher, orders them, and maps each one to a promotional cell if it has a promotion or to a
 * plain product cell if not. A null list from the repository is returned as null.
 */
package com.briteren.barnard.domain.usecase.store

import javax.inject.Inject

import com.briteren.barnard.BuildConfig

import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.data.api.model.store.OrionAccessory
import com.briteren.barnard.data.api.model.store.OrionPromotion
import com.briteren.barnard.data.repository.store.ShopRepository
import com.briteren.barnard.screens.modules.shop.page.adapter.StoreProductDataModel
import com.briteren.barnard.screens.modules.shop.page.adapter.StoreProductPromotionalDataModel
import com.briteren.barnard.utils.date.getDisplayableShortDate
import com.briteren.barnard.utils.date.toCalendar
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetAccessoriesUseCase @Inject constructor(
    val shopRepository: ShopRepository,
    val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(
        instrumentModel: String,
        language: String
    ): List<AbstractDataModel>? {
        return withContext(dispatcher) {
            // Because false sorts before true, a promoted accessory of type 2 comes ahead of an
            // unpromoted one of type 1. Between items with equal type, the larger updatedAt comes
            // first.
            shopRepository.getAccessories(
                instrumentModel,
                language
            )?.sortedWith(
                // Promoted accessories first, then by type, then most recently updated first
                compareBy<OrionAccessory> { it.promotion == null }.thenBy { it.type }.thenByDescending { it.updatedAt.time }
            )
                ?.map { accessory -> accessory.promotion?.let { parseStorePromotionalCell(accessory, it) } ?: parseStoreCell(accessory) }
        }
    }

    /**
     * For id 42 and imageUpdatedAt of 1000 ms, the URL ends in
     * accessories/42/image/?imageUpdateDate=1000, so a new image time gives a new URL. A null link
     * becomes an empty string.
     */
    fun parseStoreCell(model: OrionAccessory): AbstractDataModel {
        return StoreProductDataModel(
            model.title,
            model.description,
            BuildConfig.BACKEND_URL + "accessories/${model.id}/image/?imageUpdateDate=${model.imageUpdatedAt.time}",
            model.link ?: ""
        )
    }

    /**
     * Title, description, URL and link follow parseStoreCell. A null hasFreeDelivery counts as
     * false, and each date becomes a short display string, or null when absent.
     */
    fun parseStorePromotionalCell(model: OrionAccessory, promotion: OrionPromotion): AbstractDataModel {
        return StoreProductPromotionalDataModel(
            model.title,
            model.description,
            BuildConfig.BACKEND_URL + "accessories/${model.id}/image/?imageUpdateDate=${model.imageUpdatedAt.time}",
            model.link ?: "",
            promotion.hasFreeDelivery ?: false,
            promotion.startDate?.toCalendar()?.getDisplayableShortDate(),
            promotion.endDate?.toCalendar()?.getDisplayableShortDate(),
            promotion.promotionPercent,
            promotion.utmCampaign,
            promotion.promotionType
        )
    }
}
