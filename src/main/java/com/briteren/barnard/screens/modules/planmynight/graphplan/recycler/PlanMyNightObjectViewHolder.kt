/*
 * Renders one plan-my-night row. The view holder binds a PlanMyNightDataModel's name and lifetime
 * line into the inflated layout and dims the row when it is not selected. Rows are created through
 * newInstance, and clicks go to AbstractClickableViewHolder.
 */
package com.briteren.barnard.screens.modules.planmynight.graphplan.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.briteren.barnard.R
import com.briteren.barnard.core.recycler.AbstractClickableViewHolder
import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.databinding.ItemPlanMyNightObjectBinding

class PlanMyNightObjectViewHolder(view: View, clickListener: (data: Any, sourceView: AbstractClickableViewHolder.SourceView) -> Unit) : AbstractClickableViewHolder(view,clickListener) {

    private val binding: ItemPlanMyNightObjectBinding = ItemPlanMyNightObjectBinding.bind(view)

    override fun bind(item: AbstractDataModel) {
        super.bind(item)
        // Items of any other model type get only the base binding from super.bind, and the row's
        // views keep whatever they last showed.
        if (item is PlanMyNightDataModel) {
            binding.itemPlanMyNightName.text = item.name
            binding.itemPlanMyNightLifeLine.setupLifetime(item.lifetime, item.visibility)

            // Selected rows are fully opaque and other rows are drawn at half alpha. Both branches
            // set alpha, so a recycled view never keeps the opacity of an earlier row.
            if (item.isSelected) binding.root.alpha = 1f else binding.root.alpha = .5f
        }
    }

    companion object {
        @JvmField
        val LAYOUT = R.layout.item_plan_my_night_object

        fun newInstance(parent: ViewGroup,
                        clickListener: (data: Any, sourceView: AbstractClickableViewHolder.SourceView) -> Unit) : PlanMyNightObjectViewHolder {
            // The view is inflated against parent but not attached to it, because the RecyclerView
            // attaches the view itself.
            return PlanMyNightObjectViewHolder(LayoutInflater.from(parent.context).inflate(LAYOUT, parent, false),clickListener)
        }
    }
}
