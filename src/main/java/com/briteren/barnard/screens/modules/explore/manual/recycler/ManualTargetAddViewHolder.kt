/*
 * Shows the add card with two tappable areas, one to enter a target by coordinates and one to
 * create it from a catalog. Each area forwards its tap to a callback passed in at construction.
 */
package com.briteren.barnard.screens.modules.explore.manual.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briteren.barnard.R
import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.core.recycler.AbstractViewHolder
import com.briteren.barnard.databinding.ItemManualTargetAddBinding
import com.briteren.barnard.utils.views.animateBounceClickThen

class ManualTargetAddViewHolder(
    view: View,
    private val addNewClickListener: () -> Unit,
    private val createFromClickListener: () -> Unit
) : AbstractViewHolder(view) {

    private val binding = ItemManualTargetAddBinding.bind(view)

    /**
     * The bound item carries no data for this card. Each bind replaces both click listeners, and
     * the callbacks run through animateBounceClickThen instead of being called directly on tap.
     */
    override fun bind(item: AbstractDataModel) {
        super.bind(item)

        with(binding) {
            layoutCardManualTargetAddNew.setOnClickListener {
                it.animateBounceClickThen { addNewClickListener() }
            }

            layoutCardManualTargetFromCatalog.setOnClickListener {
                it.animateBounceClickThen { createFromClickListener() }
            }
        }
    }

    companion object {
        val LAYOUT = R.layout.item_manual_target_add

        /**
         * Inflates against parent to get its layout params but does not attach the view, leaving
         * that to the RecyclerView.
         */
        fun newInstance(
            parent: ViewGroup,
            addNewClickListener: () -> Unit,
            createFromClickListener: () -> Unit
        ): ManualTargetAddViewHolder = ManualTargetAddViewHolder(
            view = LayoutInflater.from(parent.context).inflate(LAYOUT, parent, false),
            addNewClickListener = addNewClickListener,
            createFromClickListener = createFromClickListener
        )
    }
}
