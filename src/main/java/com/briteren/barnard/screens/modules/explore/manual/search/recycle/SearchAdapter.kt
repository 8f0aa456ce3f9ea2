/*
 * Inflates catalog search rows into SearchViewHolder instances and forwards each row click,
 * without its source-view argument, to clickListener.
 */
package com.briteren.barnard.screens.modules.explore.manual.search.recycle

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briteren.barnard.R
import com.briteren.barnard.core.recycler.AbstractAdapter

class SearchAdapter : AbstractAdapter() {
    var clickListener: ((Any) -> Unit)? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_catalog_search, parent, false)
        // clickListener is read when a click happens, so setting it later still works; null
        // ignores clicks.
        return SearchViewHolder(view) { element, _ ->
            clickListener?.invoke(element)
        }
    }
}
