/*
 * Holder that keeps the last bound item; overrides of bind must call super, since click handling
 * reads itemToDisplay and ignores taps while it is null.
 */
package com.briteren.barnard.core.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class AbstractViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    var itemToDisplay: AbstractDataModel? = null
        private set

    open fun bind(item: AbstractDataModel) {
        itemToDisplay = item
    }
}
