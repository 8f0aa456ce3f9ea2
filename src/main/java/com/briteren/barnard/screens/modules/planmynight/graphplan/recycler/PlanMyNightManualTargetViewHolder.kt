/*
 * Shows one manual-target row of the plan list. newInstance inflates the manual-target layout and
 * hands the click listener to the base holder. bind fills in the name and the lifetime line, and
 * it dims rows that are not selected.
 */
package com.briteren.barnard.screens.modules.planmynight.graphplan.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briteren.barnard.R
import com.briteren.barnard.core.recycler.AbstractClickableViewHolder
import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.databinding.ItemPlanMyNightObjectBinding

class PlanMyNightManualTargetViewHolder(
    view: View,
    clickListener: (Any, AbstractClickableViewHolder.SourceView) -> Unit
) : AbstractClickableViewHolder(view, clickListener) {
    companion object {
        fun newInstance(
            parent: ViewGroup,
            clickListener: (Any, AbstractClickableViewHolder.SourceView) -> Unit
        ): PlanMyNightManualTargetViewHolder =
            PlanMyNightManualTargetViewHolder(
                LayoutInflater.from(parent.context).inflate(LAYOUT, parent, false),
                clickListener
            )

        /**
         * JvmField exposes LAYOUT as a plain static field to Java code, so callers need no getter.
         */
        @JvmField
        val LAYOUT: Int = R.layout.item_plan_my_night_manual_target
    }

    /**
     * The binding is created once for each holder and reused on every bind.
     */
    private val binding = ItemPlanMyNightObjectBinding.bind(view)

    override fun bind(item: AbstractDataModel) {
        super.bind(item)
        // Items that are not a PlanMyNightDataModel leave the views as they were.
        when (item) {
            is PlanMyNightDataModel -> {
                with(binding) {
                    itemPlanMyNightName.text = item.name
                    itemPlanMyNightLifeLine.setupLifetime(item.lifetime, item.visibility)
                    // Selected rows are drawn fully opaque and all other rows at half opacity.
                    root.alpha = if (item.isSelected) 1f else .5f
                }
            }
        }
    }
}
