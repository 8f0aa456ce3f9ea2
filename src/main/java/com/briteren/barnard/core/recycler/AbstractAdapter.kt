/*
 * Base adapter for AbstractDataModel rows that passes each item to its holder's bind when the
 * holder is an AbstractViewHolder.
 */
package com.briteren.barnard.core.recycler

import androidx.recyclerview.widget.RecyclerView

abstract class AbstractAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<AbstractDataModel> = mutableListOf()
        set(value) {
            field = value
            // There is no diffing, so any assignment, even of an equal list, rebinds every row.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (items.isEmpty()) return

        val item = items[position]

        if (holder is AbstractViewHolder) holder.bind(item)
    }

}
