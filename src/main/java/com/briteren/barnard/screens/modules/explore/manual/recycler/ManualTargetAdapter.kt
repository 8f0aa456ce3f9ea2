/*
 * Feeds a RecyclerView that mixes manual target rows with an add card. getItemViewType sorts each
 * item by its class, onCreateViewHolder builds the matching holder, and every holder callback is
 * routed to the one ClickListener given at construction. Any item that is not a
 * ManualTargetDataModel, such as ManualTargetAddDataModel, is shown as the add card.
 */
package com.briteren.barnard.screens.modules.explore.manual.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briteren.barnard.core.recycler.AbstractAdapter
import com.briteren.barnard.core.recycler.AbstractClickableViewHolder

class ManualTargetAdapter(val clickListener: ClickListener) : AbstractAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The source view is ignored, and the cast throws if the item handed back is not a
        // ManualTargetDataModel.
        val itemClickListener: (item: Any, sourceView: AbstractClickableViewHolder.SourceView) -> Unit =
            { item, _ -> clickListener.onItemClick(item as ManualTargetDataModel) }

        val addFromCoordinatesClickListener: () -> Unit =
            { clickListener.onAddFromCoordinatesClicked() }

        val addFromCatalogClickListener: () -> Unit =
            { clickListener.onAddFromCatalogClicked() }

        // Any view type other than the item type, not only the add type, yields the add card
        // holder.
        return when (viewType) {
            MANUAL_ITEM_VIEW_TYPE_ITEM -> ManualTargetViewHolder.newInstance(parent, itemClickListener)

            else -> ManualTargetAddViewHolder.newInstance(
                parent = parent,
                addNewClickListener = addFromCoordinatesClickListener,
                createFromClickListener = addFromCatalogClickListener
            )
        }
    }

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is ManualTargetDataModel -> MANUAL_ITEM_VIEW_TYPE_ITEM
        else -> MANUAL_ITEM_VIEW_TYPE_ADD
    }

    companion object {
        private const val MANUAL_ITEM_VIEW_TYPE_ITEM = 1

        private const val MANUAL_ITEM_VIEW_TYPE_ADD = 10
    }

    interface ClickListener {
        fun onItemClick(item: ManualTargetDataModel)

        fun onAddFromCoordinatesClicked()

        fun onAddFromCatalogClicked()
    }
}
