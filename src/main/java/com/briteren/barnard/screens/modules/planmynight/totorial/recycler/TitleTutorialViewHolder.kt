/*
 * Fills the heading row of the tutorial list from a tutorial step. The adapter calls newInstance
 * to inflate the heading layout, and bind then writes the step's title and first content line into
 * the heading's two text views. The content rows are filled in the same way.
 */
package com.briteren.barnard.screens.modules.planmynight.totorial.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.briteren.barnard.R
import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.core.recycler.AbstractViewHolder
import com.briteren.barnard.databinding.ItemPlanMyNightTutorialTitleBinding

class TitleTutorialViewHolder(view: View): AbstractViewHolder(view) {

    companion object {

        @LayoutRes
        val LAYOUT = R.layout.item_plan_my_night_tutorial_title

        fun newInstance(parent: ViewGroup): TitleTutorialViewHolder {
            // Passing false for attachToRoot leaves attaching the row to RecyclerView.
            val view = LayoutInflater.from(parent.context).inflate(LAYOUT, parent, false)
            return TitleTutorialViewHolder(view)
        }
    }

    val binding = ItemPlanMyNightTutorialTitleBinding.bind(view)

    override fun bind(item: AbstractDataModel) {
        super.bind(item)
        // Any other model type leaves the heading text unchanged after the base bind.
        if (item is PlanMyNightTutorialDataModel) {

            binding.pmnTutorialTitle.setText(item.step.title)
            binding.pmnTutorialTitleLine1.setText(item.step.contentLine1)
        }
    }
}
