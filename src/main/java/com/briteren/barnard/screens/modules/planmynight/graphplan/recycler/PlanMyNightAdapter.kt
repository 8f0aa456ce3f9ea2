/*
 * Builds the rows of a night-planning list by choosing one of three view holders from the kind of
 * target each item wraps, and sends each holder's item taps to one ClickListener. getItemViewType
 * turns an item's model into an int code, and onCreateViewHolder turns that code back into a
 * holder, so the two mappings must stay in step.
 */
package com.briteren.barnard.screens.modules.planmynight.graphplan.recycler

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.briteren.barnard.core.recycler.AbstractAdapter

class PlanMyNightAdapter(val clickListener: ClickListener) : AbstractAdapter() {

    interface ClickListener {

        fun onItemClick(item: PlanMyNightDataModel)
    }

    companion object {

        const val catalogObject = 1
        const val storedCapture = 20
        const val manualTarget = 10
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Any code other than 1 or 20, including manualTarget's 10, falls to the else branch and
        // builds a manual-target holder.
        return when (viewType) {
            catalogObject -> PlanMyNightObjectViewHolder
                    .newInstance(parent) { item, _ ->

                        clickListener.onItemClick(item as PlanMyNightDataModel)
                    }
            storedCapture -> PlanMyNightResumableObservationViewHolder
                    .newInstance(parent) { item, _ ->
                        clickListener.onItemClick(item as PlanMyNightDataModel)
                    }
            else -> PlanMyNightManualTargetViewHolder
                    .newInstance(parent) { item, _ ->
                        clickListener.onItemClick(item as PlanMyNightDataModel)
                    }
        }
    }


    override fun getItemViewType(position: Int): Int {

        // Every item must be a PlanMyNightDataModel, or this cast throws; a model that is neither
        // a catalog object nor a stored capture is shown as a manual target.
        return when ((items[position] as PlanMyNightDataModel).model) {
            is PlanMyNightDataModel.AnyTargetObject.CatalogObject -> catalogObject
            is PlanMyNightDataModel.AnyTargetObject.StoredCapture -> storedCapture
            else -> manualTarget
        }

    }

}
