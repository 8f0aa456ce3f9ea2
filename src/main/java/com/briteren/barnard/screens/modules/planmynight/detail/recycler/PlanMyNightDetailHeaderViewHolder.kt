/*
 * Binds one plan header row. It first sets the name, observatory, date, object count and time
 * window. It then colors each field white, orange or grey, based on the warnings and on whether
 * the connected instrument and installed filter match the plan's. setupButton picks the observe
 * button's text and enabled state and wires its click to ClickListener.onStartPlanClicked. Items
 * other than PlanMyNightDetailHeaderDataModel only go through super.bind.
 */
package com.briteren.barnard.screens.modules.planmynight.detail.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.briteren.barnard.R
import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.core.recycler.AbstractViewHolder
import com.briteren.barnard.data.model.extentions.displayName
import com.briteren.barnard.databinding.ItemPlanMyNightDetailHeaderBinding
import com.briteren.barnard.screens.modules.planmynight.planned.recycler.PlannedNightDataModel
import com.briteren.barnard.utils.views.setTextAndVisibility

class PlanMyNightDetailHeaderViewHolder(
   view: View,
   private val clickListener: PlanMyNightDetailAdapter.ClickListener?
) :
   AbstractViewHolder(view) {
   private val binding = ItemPlanMyNightDetailHeaderBinding.bind(view)

   override fun bind(item: AbstractDataModel) {
      super.bind(item)
      when (item) {
         is PlanMyNightDetailHeaderDataModel -> {
            binding.itemDetailName.text = item.name
            binding.itemDetailObservatory.text = item.observatoryName
            binding.itemDetailDate.text = item.date
            // The count is turned into a String first, because setText with an Int would treat it
            // as a string resource id.
            binding.itemDetailObject.text = item.totalObject.toString()

            // Without a linked instrument, both label and value are hidden. Visibility is set in
            // both branches because a recycled holder may still carry a previous row's state.
            if (item.linkedInstrument != null) {
               binding.itemDetailInstrumentLabel.visibility = View.VISIBLE
               binding.itemDetailInstrument.setTextAndVisibility(item.linkedInstrument)

               // Branches are checked in order with equals. Nothing connected gives grey, the
               // linked instrument connected gives white, and any other instrument gives orange.
               // For example, with linked "A" and connected "B" the text turns orange.
               val color = when (item.connectedInstrument) {
                  null -> R.color.yetAnotherGrey
                  item.linkedInstrument -> R.color.white
                  else -> R.color.orange
               }

               binding.itemDetailInstrument.setTextColor(
                  ContextCompat.getColor(
                     itemView.context,
                     color
                  )
               )
            } else {
               binding.itemDetailInstrumentLabel.visibility = View.GONE
               binding.itemDetailInstrument.visibility = View.GONE
            }

            if (item.filter != null) {
               binding.itemDetailFilterLabel.visibility = View.VISIBLE
               binding.itemDetailFilter.setTextAndVisibility(
                  itemView.context.getString(item.filter.displayName)
               )

               // The filter follows the same rule: none installed gives grey, the plan's filter
               // gives white, and a different filter gives orange.
               val color = when (item.installedFilter) {
                  null -> R.color.yetAnotherGrey
                  item.filter -> R.color.white
                  else -> R.color.orange
               }

               binding.itemDetailFilter.setTextColor(
                  ContextCompat.getColor(
                     itemView.context,
                     color
                  )
               )
            } else {
               binding.itemDetailFilterLabel.visibility = View.GONE
               binding.itemDetailFilter.visibility = View.GONE
            }


            // With zero objects, the show-more button and the time group are hidden. Otherwise
            // both are shown, with the time as "start - end".
            if (item.totalObject == 0) {
               binding.itemDetailShowMoreButton.visibility = View.GONE
               binding.itemDetailHourGroup.visibility = View.GONE
            } else {
               binding.itemDetailShowMoreButton.visibility = View.VISIBLE
               binding.itemDetailHourGroup.visibility = View.VISIBLE

               val times = "${item.startTime} - ${item.endTime}"

               binding.itemDetailHour.text = times
            }

            // Every color below is set in both branches, so a recycled view never keeps orange
            // from an earlier item.
            if (item.warnings.contains(PlannedNightDataModel.WarningType.OBSERVATORY_NOT_FOUND)) {
               binding.itemDetailObservatory.setTextColor(
                  ContextCompat.getColor(
                     itemView.context,
                     R.color.orange
                  )
               )
            } else {
               binding.itemDetailObservatory.setTextColor(
                  ContextCompat.getColor(
                     itemView.context,
                     R.color.white
                  )
               )
            }

            if (item.warnings.contains(PlannedNightDataModel.WarningType.DATE_PASSED)) {
               binding.itemDetailDate.setTextColor(
                  ContextCompat.getColor(
                     itemView.context,
                     R.color.orange
                  )
               )
               binding.itemDetailHour.setTextColor(
                  ContextCompat.getColor(
                     itemView.context,
                     R.color.orange
                  )
               )
            } else {
               binding.itemDetailDate.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
               binding.itemDetailHour.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            }

            if (item.warnings.contains(PlannedNightDataModel.WarningType.MISSING_TARGET) ||
               item.warnings.contains(PlannedNightDataModel.WarningType.MISSING_CAPTURE) ||
               item.warnings.contains(PlannedNightDataModel.WarningType.EMPTY_PLAN)
            ) {
               binding.itemDetailObject.setTextColor(ContextCompat.getColor(itemView.context, R.color.orange))
            } else {
               binding.itemDetailObject.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            }

            setupButton(item)

            // The listener is attached even when the button is hidden for an empty plan.
            binding.itemDetailShowMoreButton.setOnClickListener {
               clickListener?.onNextClicked()
            }
         }
      }
   }

   /**
    * Warnings are tested in a fixed order. The first one present sets its own text and disables
    * the button, overriding buttonText and isEnabled. For example, warnings [MISSING_CAPTURE,
    * OBSERVATORY_NOT_FOUND] show the observatory message, because that check comes first.
    */
   private fun setupButton(item: PlanMyNightDetailHeaderDataModel) {
      if (item.warnings.contains(PlannedNightDataModel.WarningType.OBSERVATORY_NOT_FOUND)) {
         binding.itemDetailObserveButton.setText(R.string.plan_observatoryNotFound)
         binding.itemDetailObserveButton.isEnabled = false
      } else if (item.warnings.contains(PlannedNightDataModel.WarningType.MISSING_TARGET)) {
         binding.itemDetailObserveButton.setText(R.string.plan_missingManualTarget)
         binding.itemDetailObserveButton.isEnabled = false
      } else if (item.warnings.contains(PlannedNightDataModel.WarningType.EMPTY_PLAN)) {
         binding.itemDetailObserveButton.setText(R.string.instrumentStorage_empty)
         binding.itemDetailObserveButton.isEnabled = false
      } else if (item.warnings.contains(PlannedNightDataModel.WarningType.DATE_PASSED) && !item.canStartAnyway) {
         binding.itemDetailObserveButton.setText(R.string.plan_datePassed)
         binding.itemDetailObserveButton.isEnabled = false
      } else if (item.warnings.contains(PlannedNightDataModel.WarningType.MISSING_CAPTURE)) {
         binding.itemDetailObserveButton.setText(R.string.plan_missingStoredCapture)
         binding.itemDetailObserveButton.isEnabled = false
      } else if (item.warnings.contains(PlannedNightDataModel.WarningType.TOO_MANY_RESUMABLE_STORED)) {
         binding.itemDetailObserveButton.setText(R.string.instrument_operationDisabled_planTooManyResumableStored)
         binding.itemDetailObserveButton.isEnabled = false
      } else {
         // With no blocking warning, a null buttonText falls back to the not-connected string. The
         // enabled state comes from isEnabled, as set by the adapter's updateInstrumentButton.
         if (item.buttonText == null) {
            binding.itemDetailObserveButton.setText(R.string.instrument_operationDisabled_notConnected)
         } else {
            binding.itemDetailObserveButton.text = item.buttonText
         }

         binding.itemDetailObserveButton.isEnabled = item.isEnabled
         // The lambda captures item and reads instrumentState at click time. An in-place change
         // made through the adapter is therefore passed on, even before the next bind.
         binding.itemDetailObserveButton.setOnClickListener {
            clickListener?.onStartPlanClicked(item.instrumentState)
         }
      }
   }

   companion object {
      val LAYOUT = R.layout.item_plan_my_night_detail_header
      fun newInstance(
         parent: ViewGroup,
         clickListener: PlanMyNightDetailAdapter.ClickListener
      ): PlanMyNightDetailHeaderViewHolder {
         // The view is inflated without attaching it to parent, since RecyclerView adds the row
         // view itself.
         val view = LayoutInflater.from(parent.context).inflate(LAYOUT, parent, false)
         return PlanMyNightDetailHeaderViewHolder(view, clickListener)
      }
   }
}
