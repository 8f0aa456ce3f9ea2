/*
 * Feeds the sun point-of-view items into a list and turns row clicks into position callbacks on a
 * ClickListener. Selection lives in each SunPOVObjectDataModel's isSelected flag, which
 * setSelected flips before asking the list to rebind both rows.
 */
package com.briteren.barnard.ui.actionBar.pov

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.briteren.barnard.core.recycler.AbstractAdapter

class SunPOVAdapter(
    val listener: ClickListener
) : AbstractAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SunPOVObjectViewHolder.newInstance(parent) { _, sourceView ->
            listener.onItemClicked(sourceView.position)
        }

    /**
     * Clears the old row before marking the new one, so when both positions are equal that row
     * ends up selected.
     */
    fun setSelected(oldPosition: Int, newPosition: Int) {
        changeItemState(oldPosition, false)
        changeItemState(newPosition, true)
    }

    fun changeItemState(position: Int, state: Boolean) {
        // Out-of-range positions, such as -1, are ignored and trigger no rebind.
        if (position < 0 || position >= items.size) return
        val model = items[position]
        if (model is SunPOVObjectDataModel) model.isSelected = state
        notifyItemChanged(position)
    }

    interface ClickListener {
        fun onItemClicked(position: Int)
    }
}
