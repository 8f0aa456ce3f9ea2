/*
 * Holder for the add entry of the planned-night list. newInstance inflates item_planned_night_add
 * without attaching it to the parent, because RecyclerView attaches rows itself, and passes the
 * click callback to AbstractClickableViewHolder. The adapter's callback ignores both arguments and
 * only calls onAddClicked.
 */
package com.briteren.barnard.screens.modules.planmynight.planned.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briteren.barnard.R
import com.briteren.barnard.core.recycler.AbstractClickableViewHolder
import com.briteren.barnard.databinding.ItemPlannedNightAddBinding

class PlannedNightAddViewHolder(
    view: View,
    clickListener: (Any, AbstractClickableViewHolder.SourceView) -> Unit
) : AbstractClickableViewHolder(view, clickListener) {

    companion object {

        val LAYOUT = R.layout.item_planned_night_add

        fun newInstance(
            parent: ViewGroup,
            clickListener: (Any, AbstractClickableViewHolder.SourceView) -> Unit
        ): PlannedNightAddViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(
                LAYOUT,
                parent,
                false
            )
            return PlannedNightAddViewHolder(itemView, clickListener)
        }
    }

    private val binding = ItemPlannedNightAddBinding.bind(view)

}
