/*
 * Shows a list that mixes planned nights with an add entry. getItemViewType gives each element of
 * items the type 1 if it is a PlannedNightDataModel and 10 otherwise. onCreateViewHolder builds
 * the matching holder and sends its clicks to the ClickListener, as onItemClick for a night or
 * onAddClicked for the add entry.
 */
package com.briteren.barnard.screens.modules.planmynight.planned.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briteren.barnard.core.recycler.AbstractAdapter

class PlannedNightAdapter(
    private val clickListener: ClickListener
) : AbstractAdapter() {

    interface ClickListener {

        fun onItemClick(item: PlannedNightDataModel)

        fun onAddClicked()
    }

    companion object {}


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // Any type other than 1 goes to the add holder, so the 10 from getItemViewType needs
            // no branch of its own; both click lambdas ignore the SourceView argument.
            1 -> PlannedNightViewHolder.newInstance(
                parent,
                { item, _ -> clickListener.onItemClick(item as PlannedNightDataModel) })

            else -> PlannedNightAddViewHolder.newInstance(
                parent,
                { _, _ -> clickListener.onAddClicked() })
        }


    override fun getItemViewType(position: Int): Int {

        // 1 for a planned night, 10 for the "add" entry
        return when (items[position]) {
            is PlannedNightDataModel -> 1
            else -> 10
        }
    }

}
