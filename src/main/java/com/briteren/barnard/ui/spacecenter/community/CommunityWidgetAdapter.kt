/*
 * Inflates item_community_widget rows and sends their clicks to one replaceable listener.
 */
package com.briteren.barnard.ui.spacecenter.community

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briteren.barnard.R
import com.briteren.barnard.core.recycler.AbstractAdapter

class CommunityWidgetAdapter : AbstractAdapter() {
    var clickListener: ((Any) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // clickListener is read at click time, so setting it later also reaches existing holders.
        // A null listener drops the click, and the source view is ignored.
        return CommunityWidgetViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_community_widget, parent, false)) { item, _ ->
            clickListener?.invoke(item)
        }
    }
}
