/*
 * Builds the add row of the observatory list. newInstance inflates item_observatory_add and wraps
 * it with the click callback handed in by the adapter. It overrides no binding, so the row shows
 * what the layout defines and only forwards clicks through AbstractClickableViewHolder.
 */
package com.briteren.barnard.screens.observatory.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briteren.barnard.R
import com.briteren.barnard.core.recycler.AbstractClickableViewHolder
import com.briteren.barnard.databinding.ItemObservatoryAddBinding

class SelectObservatoryAddViewHolder(
    view: View,
    clickListener: (item: Any, source: AbstractClickableViewHolder.SourceView) -> Unit
) : AbstractClickableViewHolder(view, clickListener) {

    private val binding = ItemObservatoryAddBinding.bind(view)

    companion object {
        val LAYOUT = R.layout.item_observatory_add

        fun newInstance(
            parent: ViewGroup,
            clickListener: (item: Any, source: AbstractClickableViewHolder.SourceView) -> Unit
        ): SelectObservatoryAddViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(LAYOUT, parent, false)

            return SelectObservatoryAddViewHolder(view, clickListener)
        }
    }

}
