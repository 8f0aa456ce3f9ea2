/*
 * Renders a plan-my-night row for a resumable observation. It binds the same name, lifetime line
 * and selection dimming as the plain object row. It also shows a manual icon when the row's model
 * is a stored capture with a manual target. newInstance inflates LAYOUT without attaching it and
 * passes the click listener to AbstractClickableViewHolder.
 */
package com.briteren.barnard.screens.modules.planmynight.graphplan.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.briteren.barnard.R
import com.briteren.barnard.core.recycler.AbstractClickableViewHolder
import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.databinding.ItemPlanMyNightResumableBinding

class PlanMyNightResumableObservationViewHolder(view: View, clickListener: (data: Any, sourceView: AbstractClickableViewHolder.SourceView) -> Unit)
    : AbstractClickableViewHolder(view,clickListener) {

    private val binding: ItemPlanMyNightResumableBinding = ItemPlanMyNightResumableBinding.bind(view)

    override fun bind(item: AbstractDataModel) {
        super.bind(item)
        if (item is PlanMyNightDataModel) {
            // The is-check smart-casts item.model so that manualTarget can be read. Any other
            // model type, or a stored capture whose manualTarget is null, hides the icon with
            // GONE, so the icon takes no space.
            if (item.model is PlanMyNightDataModel.AnyTargetObject.StoredCapture &&
                    item.model.manualTarget != null) {
                binding.itemPlanMyNightManualIcon.visibility = View.VISIBLE
            } else {
                binding.itemPlanMyNightManualIcon.visibility = View.GONE
            }
            binding.itemPlanMyNightName.text = item.name
            binding.itemPlanMyNightLifeLine.setupLifetime(item.lifetime, item.visibility)

            // Alpha is set in both branches, so a recycled holder never keeps the previous row's
            // opacity.
            if (item.isSelected) binding.root.alpha = 1f else binding.root.alpha = .5f
        }
    }

    companion object {

        @JvmField
        val LAYOUT = R.layout.item_plan_my_night_resumable

        fun newInstance(parent: ViewGroup,
                        clickListener: (data: Any, sourceView: AbstractClickableViewHolder.SourceView) -> Unit)
                : PlanMyNightResumableObservationViewHolder {
            return PlanMyNightResumableObservationViewHolder( LayoutInflater.from(parent.context).inflate(LAYOUT, parent, false)
                    ,clickListener )
        }
    }
}
