/*
 * Binds a plain store product row. bind fills the image, name and description from a
 * StoreProductDataModel, and wires the row's button to the click callback passed through
 * newInstance, which the adapter routes to its ClickListener.
 */
package com.briteren.barnard.screens.modules.shop.page.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.briteren.barnard.core.recycler.AbstractClickableViewHolder
import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.databinding.ItemStoreProductBinding

class StoreProductViewHolder(
    val binding: ItemStoreProductBinding,
    clickListener: (Any, AbstractClickableViewHolder.SourceView) -> Unit,
) : AbstractClickableViewHolder(binding.root, clickListener) {

    override fun bind(item: AbstractDataModel) {
        super.bind(item)

        // A model of another type casts to null, so bind then sets nothing beyond what super.bind
        // does.
        with(item as? StoreProductDataModel) {
            if (this != null) {
                with(binding) {
                    itemStoreProductImage.setImageUrl(imageUrl)
                    itemStoreProductName.text = name
                    itemStoreProductDescribe.text = description
                    // The listener is reset on every bind, so a recycled holder reports its
                    // current item rather than the previous one.
                    itemStoreProductButton.setOnClickListener { clickListener(item, getSourceView()) }
                }
            }
        }
    }

    companion object {
        fun newInstance(
            parent: ViewGroup,
            clickListener: (Any, AbstractClickableViewHolder.SourceView) -> Unit,
        ): StoreProductViewHolder =
            StoreProductViewHolder(
                binding = ItemStoreProductBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                clickListener = clickListener
            )
    }
}
