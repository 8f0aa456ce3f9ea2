/*
 * Feeds a RecyclerView with two row kinds: a header row for PlanMyNightDetailHeaderDataModel items
 * (view type 10) and a list row for every other item (type 1). Both rows get the same
 * ClickListener. updateInstrumentButton changes the header at position 0 in place and redraws it.
 */
package com.briteren.barnard.screens.modules.planmynight.detail.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briteren.barnard.core.recycler.AbstractAdapter
import com.briteren.barnard.screens.instrument.InstrumentPlanMyNightButtonModule

class PlanMyNightDetailAdapter(val clickListener: ClickListener) : AbstractAdapter() {
   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
      10 -> PlanMyNightDetailHeaderViewHolder.newInstance(parent, clickListener)
      else -> PlanMyNightDetailListViewHolder.newInstance(parent, clickListener)
   }

   // 10 = header row, 1 = object row
   override fun getItemViewType(position: Int) = when (items[position]) {
      is PlanMyNightDetailHeaderDataModel -> 10
      else -> 1
   }

   fun updateInstrumentButton(
      text: String, isEnabled: Boolean, status: InstrumentPlanMyNightButtonModule.PlanButtonStatus
   ): Boolean {
      // Returns false only for an empty list. If item 0 is not a header, it is left unchanged but
      // is still notified, and true is returned. The mutation followed by notifyItemChanged(0)
      // makes the header holder rebind with the new button state.
      return items.getOrNull(0)?.let {
         if (it is PlanMyNightDetailHeaderDataModel) {
            it.buttonText = text
            it.isEnabled = isEnabled
            it.instrumentState = status
         }
         notifyItemChanged(0)

         true
      } ?: false
   }

   interface ClickListener {
      fun onNextClicked()
      fun onStartPlanClicked(status: InstrumentPlanMyNightButtonModule.PlanButtonStatus)
      fun onObjectClicked(item: PlanMyNightDetailAbstractDataModel)
   }

   companion object
}
