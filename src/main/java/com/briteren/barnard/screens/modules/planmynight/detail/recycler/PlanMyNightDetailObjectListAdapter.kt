/*
 * Supplies one object row holder for every item, ignoring viewType, and turns its click callback
 * into onObjectClicked calls on the detail listener.
 */
package com.briteren.barnard.screens.modules.planmynight.detail.recycler

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.briteren.barnard.core.recycler.AbstractAdapter

class PlanMyNightDetailObjectListAdapter(private val clickListener: PlanMyNightDetailAdapter.ClickListener?) : AbstractAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Clicked data is cast to PlanMyNightDetailAbstractDataModel, so a click on any other item
        // type would throw.
        return PlanMyNightDetailListObjectViewHolder.newInstance(parent) { data, _ ->
            clickListener?.onObjectClicked(data as PlanMyNightDetailAbstractDataModel)
        }
    }
}
