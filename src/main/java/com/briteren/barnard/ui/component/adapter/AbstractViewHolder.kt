/*
 * A view holder that keeps the item last passed to bind, so subclasses and click handlers can read
 * it.
 */
package com.briteren.barnard.ui.component.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class AbstractViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    var itemToDisplay: Any? = null
        private set

    open fun bind(item: Any) {
        this.itemToDisplay = item
    }
}
