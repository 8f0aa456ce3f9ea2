/*
 * Fills one content row of the tutorial list from a tutorial step. The adapter calls newInstance
 * to inflate the row, and bind then copies the step's title and first content line into the row's
 * two text views.
 */
package com.briteren.barnard.screens.modules.planmynight.totorial.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.briteren.barnard.R
import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.core.recycler.AbstractViewHolder
import com.briteren.barnard.databinding.ItemPlanMyNightTutorialContentBinding

class ContentTutorialViewHolder(view: View): AbstractViewHolder(view) {

    companion object {

        @LayoutRes
        val LAYOUT = R.layout.item_plan_my_night_tutorial_content

        fun newInstance(parent: ViewGroup): ContentTutorialViewHolder {
            // Passing false for attachToRoot leaves attaching the row to RecyclerView.
            val view = LayoutInflater.from(parent.context).inflate(LAYOUT, parent, false)
            return ContentTutorialViewHolder(view)
        }
    }

    val binding = ItemPlanMyNightTutorialContentBinding.bind(view)

    override fun bind(item: AbstractDataModel) {
        super.bind(item)
        // Models of any other type get only the base bind, so a recycled row keeps the text of its
        // previous item.
        if (item is PlanMyNightTutorialDataModel) {
            binding.pmnTutorialContentTitle.setText(item.step.title)
            binding.pmnTutorialContentLine1.setText(item.step.contentLine1)
        }
    }
}
