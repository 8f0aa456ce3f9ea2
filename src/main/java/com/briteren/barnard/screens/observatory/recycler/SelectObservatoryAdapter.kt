/*
 * Feeds a mixed list into two row kinds. Observatory rows are built by SelectObservatoryViewHolder
 * and report the tapped SelectObservatoryDataModel. Every other item gets an add row whose clicks
 * call onAddClicked, and the whole adapter depends on getItemViewType and onCreateViewHolder
 * agreeing on type 1.
 */
package com.briteren.barnard.screens.observatory.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briteren.barnard.core.recycler.AbstractAdapter
import com.briteren.barnard.core.recycler.AbstractClickableViewHolder

class SelectObservatoryAdapter(
    private val clickListener: ClickListener
) : AbstractAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than 1 falls through to the add row.
        return if (viewType == 1) {
            SelectObservatoryViewHolder.newInstance(parent) { item: Any, _: AbstractClickableViewHolder.SourceView ->
                clickListener.onItemClick(item as SelectObservatoryDataModel)
            }
        } else {
            SelectObservatoryAddViewHolder.newInstance(parent) { _: Any, _: AbstractClickableViewHolder.SourceView ->
                clickListener.onAddClicked()
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A SelectObservatoryDataModel gets type 1; any other item gets 10 and so becomes an add
        // row.
        return if (items[position] is SelectObservatoryDataModel) 1 else 10
    }

    /**
     * Implemented by the adapter's owner; onAddClicked takes no argument because the add row
     * carries no data.
     */
    interface ClickListener {
        fun onItemClick(item: SelectObservatoryDataModel)
        fun onAddClicked()
    }

    companion object
}
