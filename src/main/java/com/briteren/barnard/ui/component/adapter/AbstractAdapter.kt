/*
 * A base RecyclerView adapter over an untyped item list that refreshes the whole list when items
 * are replaced. Binding passes each item only to holders that extend AbstractViewHolder.
 */
package com.briteren.barnard.ui.component.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class AbstractAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    open var items = listOf<Any>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (items.isNullOrEmpty()) return
        val itemToDisplay = items[position]
        // Holders of any other type are left unbound.
        when (holder) {
            is AbstractViewHolder -> holder.bind(itemToDisplay)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
