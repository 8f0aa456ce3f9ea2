/*
 * A view holder that reports its last bound item to clickListener when the row is tapped, and
 * ignores taps before the first bind.
 */
package com.briteren.barnard.ui.component.adapter

import android.view.View

abstract class AbstractClickableViewHolder(view: View, val clickListener: (Any) -> Unit) :
    AbstractViewHolder(view) {

    init {
        itemView.setOnClickListener {
            itemToDisplay?.let { clickListener.invoke(it) }
        }
    }
}
