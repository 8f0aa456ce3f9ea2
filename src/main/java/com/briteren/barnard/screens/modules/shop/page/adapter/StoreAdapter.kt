/*
 * Turns the adapter's items into two kinds of store rows: getItemViewType marks each
 * StoreProductDataModel as a product row and anything else as promotional, and onCreateViewHolder
 * builds the matching holder and sends its clicks to the ClickListener overload for that model
 * type.
 */
package com.briteren.barnard.screens.modules.shop.page.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briteren.barnard.core.recycler.AbstractAdapter

class StoreAdapter(
    val clickListener: ClickListener,
) : AbstractAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Any view type other than VIEW_TYPE_PRODUCT gets the promotional holder, whose
            // callback casts its model, so both `when` rules must stay in step.
            VIEW_TYPE_PRODUCT -> StoreProductViewHolder.newInstance(parent) { model, _ ->
                clickListener.onItemClick(model as StoreProductDataModel)
            }
            else -> StoreProductPromotionalViewHolder.newInstance(parent) { model, _ ->
                clickListener.onItemClick(model as StoreProductPromotionalDataModel)
            }
        }

    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is StoreProductDataModel -> VIEW_TYPE_PRODUCT
            else -> VIEW_TYPE_PROMOTIONAL
        }

    companion object {
        private const val VIEW_TYPE_PRODUCT = 1
        private const val VIEW_TYPE_PROMOTIONAL = 10
    }

    interface ClickListener {
        fun onItemClick(item: StoreProductDataModel)
        fun onItemClick(item: StoreProductPromotionalDataModel)
    }
}
