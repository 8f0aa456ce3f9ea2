/*
 * Shows one outer detail row as a vertical nested RecyclerView of the row's object models. Each
 * bind installs a fresh layout manager and a new PlanMyNightDetailObjectListAdapter loaded with
 * objectList. It hands the click listener down so nested rows report their clicks to it.
 */
package com.briteren.barnard.screens.modules.planmynight.detail.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.briteren.barnard.R
import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.core.recycler.AbstractViewHolder
import com.briteren.barnard.core.recycler.VerticalItemDecoration
import com.briteren.barnard.databinding.ItemPlanMyNightDetailListBinding

class PlanMyNightDetailListViewHolder(view: View, private val clickListener: PlanMyNightDetailAdapter.ClickListener?) : AbstractViewHolder(view) {

    private val binding = ItemPlanMyNightDetailListBinding.bind(view)

    override fun bind(item: AbstractDataModel) {
        super.bind(item)

        if (item is PlanMyNightDetailListDataModel) {
            binding.itemDetailListObjects.apply {
                layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
                // A new adapter per bind means a reused holder never shows the previous row's
                // objects.
                adapter = PlanMyNightDetailObjectListAdapter(clickListener).also {
                    it.items = item.objectList
                }

                // Decorations add up across binds of a reused holder, so the spacing is added only
                // once; without the check each rebind would widen the gaps.
                if (itemDecorationCount == 0) {
                    addItemDecoration(VerticalItemDecoration(itemView.context, R.dimen.margin_12))
                }
            }
        }
    }

    companion object {

        @JvmField
        val LAYOUT = R.layout.item_plan_my_night_detail_list

        fun newInstance(parent: ViewGroup, clickListener: PlanMyNightDetailAdapter.ClickListener): PlanMyNightDetailListViewHolder {
            return PlanMyNightDetailListViewHolder(LayoutInflater.from(parent.context).inflate(LAYOUT, parent, false), clickListener)
        }
    }
}
