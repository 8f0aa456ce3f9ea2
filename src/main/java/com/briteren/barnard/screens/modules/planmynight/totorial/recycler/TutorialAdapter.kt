/*
 * Shows every tutorial step as a row. init builds the item list from the step enum. For each
 * position, getItemViewType picks a view type, and onCreateViewHolder turns that type into a
 * heading or a content holder. The holders then bind the step text.
 */
package com.briteren.barnard.screens.modules.planmynight.totorial.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briteren.barnard.core.recycler.AbstractAdapter
import com.briteren.barnard.screens.modules.planmynight.totorial.PlanMyNightTutorialStep
import java.util.ArrayList

class TutorialAdapter : AbstractAdapter() {

    companion object {
        /**
         * These codes only need to differ from each other, because onCreateViewHolder compares
         * only with TITLE.
         */
        private const val TITLE = 1
        private const val CONTENT = 10
    }

    /**
     * Any view type other than TITLE, CONTENT included, gets a content holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =

        when (viewType) {
            TITLE -> TitleTutorialViewHolder.newInstance(parent)
            else -> ContentTutorialViewHolder.newInstance(parent)
        }


    /**
     * Replaces items with one model per step, in enum declaration order, so the rows follow the
     * enum order.
     */
    fun init() {
        items = ArrayList(PlanMyNightTutorialStep.values().map {
            PlanMyNightTutorialDataModel(
                it
            )
        })
    }

    override fun getItemViewType(position: Int): Int {
        // For example, the TITLE step maps to 1 and gets the heading holder. Every other step, and
        // any model that is not a tutorial model, maps to 10.
        return when (items[position]) {
            is PlanMyNightTutorialDataModel -> when ((items[position] as PlanMyNightTutorialDataModel).step) {
                PlanMyNightTutorialStep.TITLE -> TITLE
                else -> CONTENT
            }
            else -> CONTENT
        }
    }
}
