/*
 * Binds a promotional product row and chooses one of three badge states. bind fills the texts,
 * shows the date line and the delivery group only when their data allows, and wires the button. It
 * then passes promotion, type and end date to setupPromotion, which either shows the classic
 * badge, delegates to setupBlackFriday, or hides the badge group.
 */
package com.briteren.barnard.screens.modules.shop.page.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.briteren.barnard.R
import com.briteren.barnard.core.recycler.AbstractClickableViewHolder
import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.data.api.model.store.OrionPromotionType
import com.briteren.barnard.databinding.ItemStoreProductPromotionalBinding

class StoreProductPromotionalViewHolder(
    val binding: ItemStoreProductPromotionalBinding,
    clickListener: (Any, AbstractClickableViewHolder.SourceView) -> Unit,
) : AbstractClickableViewHolder(binding.root, clickListener) {

    override fun bind(item: AbstractDataModel) {
        super.bind(item)

        // The safe cast turns a model of any other type into a null receiver, so such an item
        // binds nothing here.
        with(item as? StoreProductPromotionalDataModel) {
            if (this != null) {
                with(binding) {
                    itemStoreProductPromoImage.setImageUrl(imageUrl)
                    itemStoreProductPromoName.text = name
                    itemStoreProductPromoDescribe.text = description
                    // The formatted string needs both dates. Black_friday rows hide this line and
                    // show endDate through setupBlackFriday instead.
                    if(startDate != null && endDate != null && promotionType != OrionPromotionType.black_friday){
                        itemStoreProductPromoTime.visibility = View.VISIBLE
                        itemStoreProductPromoTime.text = itemView.context.resources.getString(R.string.shop_promotionDates, startDate, endDate)
                    } else {
                        itemStoreProductPromoTime.visibility = View.GONE
                    }
                    // Visibility is set in both branches because holders are reused, so a row must
                    // not keep the previous item's state.
                    if (hasFreeDelivery) {
                        itemStoreProductDeliveryGroup.visibility = View.VISIBLE
                    } else {
                        itemStoreProductDeliveryGroup.visibility = View.GONE
                    }
                    // The listener is replaced on every bind, so a click reports the item that is
                    // bound now and not one from an earlier bind.
                    itemStoreProductPromoButton.setOnClickListener { clickListener(item, getSourceView()) }
                    setupPromotion(promotion, promotionType, endDate)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setupPromotion(promotion: Int?, promotionType: OrionPromotionType?, endDate: String?) {
        with(binding) {
            // The classic badge needs both a value and a type other than black_friday. A
            // black_friday type takes the next branch even when promotion is null.
            if (promotion != null && promotionType != null && promotionType != OrionPromotionType.black_friday) {
                itemStoreProductPromoGroup.visibility = View.VISIBLE
                // For promotion = 30, the promotion type shows "-30%", while bundle formats the
                // shop_upTo string with "30".
                itemStoreProductPromoPercent.text = when (promotionType) {
                    OrionPromotionType.promotion -> "-${promotion}%"
                    OrionPromotionType.bundle -> itemView.context.resources.getString(R.string.shop_upTo, "${promotion}")
                    // This branch is not reached because the condition above excludes
                    // black_friday. It keeps the `when` expression exhaustive.
                    OrionPromotionType.black_friday -> ""
                }
                itemStoreProductPromoType.setText(promotionType.getTextRes())
                itemStoreProductPromoLocation.visibility = View.GONE
                itemStoreProductPromoClassic.visibility = View.VISIBLE
                itemStoreProductPromoBlackFriday.visibility = View.GONE
            } else if (promotionType == OrionPromotionType.black_friday) {
                setupBlackFriday(endDate)
            } else {
                itemStoreProductPromoGroup.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the group with the location text and the black-friday view, and hides the classic
     * badge. This is the reverse of the classic branch.
     */
    fun setupBlackFriday(endDate: String?) {
        with(binding) {
            itemStoreProductPromoGroup.visibility = View.VISIBLE
            itemStoreProductPromoLocation.visibility = View.VISIBLE
            itemStoreProductPromoLocation.text =
                itemView.context.resources.getString(R.string.shop_onlyAvailableIn, endDate)
            itemStoreProductPromoClassic.visibility = View.GONE
            itemStoreProductPromoBlackFriday.visibility = View.VISIBLE
        }
    }

    /**
     * Maps each promotion type to its label string. Only the classic branch calls it.
     */
    @StringRes
    fun OrionPromotionType.getTextRes(): Int =
        when (this) {
            OrionPromotionType.promotion -> R.string.shop_limitedOffer
            OrionPromotionType.bundle -> R.string.shop_bundle
            OrionPromotionType.black_friday -> R.string.shop_blackFriday
        }

    companion object {
        /**
         * Inflates the layout without attaching it to parent, because RecyclerView attaches the
         * returned holder's view itself.
         */
        fun newInstance(
            parent: ViewGroup,
            clickListener: (Any, AbstractClickableViewHolder.SourceView) -> Unit,
        ): StoreProductPromotionalViewHolder =
            StoreProductPromotionalViewHolder(
                binding = ItemStoreProductPromotionalBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                clickListener = clickListener
            )
    }
}
