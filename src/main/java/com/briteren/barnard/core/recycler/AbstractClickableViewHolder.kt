/*
 * Base view holder that turns row taps into a callback carrying the bound item and a SourceView
 * for the tapped row. A tap counts only if more than 500 ms have passed since the last accepted
 * tap in any holder. It then plays a bounce animation and calls the listener only if an item is
 * bound.
 */
package com.briteren.barnard.core.recycler

import android.view.View
import com.briteren.barnard.utils.views.animateBounceClickThen

abstract class AbstractClickableViewHolder(
    view: View,
    val clickListener: (data: Any, sourceView: SourceView) -> Unit
) : AbstractViewHolder(view) {

    companion object {}

    init {
        itemView.setOnClickListener {
            val currentTime = System.currentTimeMillis()

            // Ignore clicks that follow the previous one too closely
            if (currentTime - lastClickTime > 500) {
                lastClickTime = currentTime
                it.animateBounceClickThen(runnable = {
                    itemToDisplay?.let { item ->
                        clickListener(item, getSourceView())
                    }
                })
            }
        }
    }

    open fun getSourceView(): SourceView {
        return SourceView()
    }

    /**
     * Defaults are read when the SourceView is built, after the bounce, so position is the one at
     * that moment; a null transitionName becomes an empty string.
     */
    inner class SourceView(
        val view: View = itemView.rootView,
        val position: Int = adapterPosition,
        val sharedLabel: String = itemView.rootView.transitionName ?: ""
    )

}
