/*
 * Fills one row of the nested object list from a detail row model. Any
 * PlanMyNightDetailAbstractDataModel first gets its id, time text and mosaic and resumable badges.
 * The concrete subtype then picks the name, colour, icon and image, and may overwrite the name.
 * Holders are reused for other rows, so each branch resets the colour and tint that an earlier
 * bind may have changed. newInstance creates instances by inflating the row layout.
 */
package com.briteren.barnard.screens.modules.planmynight.detail.recycler

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.briteren.barnard.R
import com.briteren.barnard.core.recycler.AbstractClickableViewHolder
import com.briteren.barnard.core.recycler.AbstractClickableViewHolder.SourceView
import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.databinding.ItemPlanMyNightDetailListObjectBinding
import com.briteren.barnard.screens.modules.planmynight.detail.recycler.PlanMyNightDetailAbstractDataModel.ResumableObservationState
import com.briteren.barnard.utils.hide
import com.briteren.barnard.utils.show

class PlanMyNightDetailListObjectViewHolder(
        private val context: Context,
        view: View,
        clickListener: (Any, SourceView) -> Unit
) : AbstractClickableViewHolder(view, clickListener) {

    private val binding = ItemPlanMyNightDetailListObjectBinding.bind(view)

    /**
     * Captured once at construction, before any bind turns the name orange, so the normal branches
     * can restore the layout's own colours on a reused holder.
     */
    private val defaultNameColors = binding.itemDetailListObjectName.textColors

    /**
     * Order matters: the shared fields are set first, and the subtype branches below may replace
     * the name set here. For example, a MISSING row swaps the id for the missing-capture message.
     */
    override fun bind(item: AbstractDataModel) {
        super.bind(item)

        if (item is PlanMyNightDetailAbstractDataModel) {

            binding.itemDetailListObjectName.text = item.id
            // Passes start time, end time and duration to the string resource as format arguments,
            // in that order.
            binding.itemDetailListObjectDate.text = itemView.context.getString(R.string.plan_durationAndTime, item.startTime, item.endTime, item.durationTime)
            binding.itemDetailListObjectMosaic.visibility = if (item.isMosaic) View.VISIBLE else View.GONE
            // Shown only for RESUMABLE and RESUMING; every other state, MISSING included, hides
            // the badge.
            binding.itemDetailListObjectResumable.visibility = if (item.resumableObservationState != ResumableObservationState.RESUMABLE && item.resumableObservationState != ResumableObservationState.RESUMING) View.GONE else View.VISIBLE
            binding.itemDetailListObjectMosaic.visibility = if (item.isMosaic) View.VISIBLE else View.GONE
        }

        // Only the manual target's category icon is tinted; the error icon keeps its own colour.
        binding.itemDetailListObjectIcon.imageTintList = null
        if (item is PlanMyNightDetailObjectsDataModel) {

            // MISSING is checked first and wins over the normal display: the name becomes a
            // placeholder and the orange error icon is shown.
            if (item.resumableObservationState == ResumableObservationState.MISSING) {
                binding.itemDetailListObjectName.text = this.context.getString(R.string.plan_missingStoredCapture)
                binding.itemDetailListObjectName.setTextColor(ContextCompat.getColor(itemView.context, R.color.orange))
                binding.itemDetailListObjectIcon.show()
                binding.itemDetailListObjectIcon.setImageResource(R.drawable.ic_error_orange)
            } else {
                // Resets any orange left in this reused holder by an earlier MISSING row.
                binding.itemDetailListObjectName.setTextColor(defaultNameColors)
                binding.itemDetailListObjectImage.show()
                binding.itemDetailListObjectImage.setImageName(item.imageId)
                binding.itemDetailListObjectIcon.hide()
            }
        } else if (item is PlanMyNightDetailManualTargetDataModel) {
            if (item.resumableObservationState == ResumableObservationState.MISSING) {
                binding.itemDetailListObjectName.text = this.context.getString(R.string.plan_missingStoredCapture)
                binding.itemDetailListObjectName.setTextColor(ContextCompat.getColor(itemView.context, R.color.orange))
                binding.itemDetailListObjectIcon.show()
                binding.itemDetailListObjectIcon.setImageResource(R.drawable.ic_error_orange)
            } else if (item.id.isEmpty()) {
                binding.itemDetailListObjectName.text = this.context.getString(R.string.plan_manualTargetNotFound)
                binding.itemDetailListObjectIcon.show()
                binding.itemDetailListObjectName.setTextColor(ContextCompat.getColor(itemView.context, R.color.orange))
                binding.itemDetailListObjectIcon.setImageResource(R.drawable.ic_error_orange)
            } else {
                binding.itemDetailListObjectName.text = item.name
                binding.itemDetailListObjectName.setTextColor(defaultNameColors)
                // The icon drawable is looked up by the target's category
                val identifier = this.context.resources.getIdentifier("manual_target_${item.category!!}", "drawable", this.context.packageName)
                binding.itemDetailListObjectIcon.show()
                binding.itemDetailListObjectIcon.setImageDrawable(ContextCompat.getDrawable(this.context, identifier))
                // The white tint is set after the drawable and is cleared at the top of every
                // bind, so other rows reusing this holder don't inherit it.
                binding.itemDetailListObjectIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this.context, R.color.white))
                binding.itemDetailListObjectImage.hide()
            }
        }
    }

    companion object {

        @JvmField
        val LAYOUT = R.layout.item_plan_my_night_detail_list_object

        /**
         * Inflates with attachToRoot false, since RecyclerView attaches the view itself, and
         * passes the parent's context for string and colour lookups.
         */
        fun newInstance(parent: ViewGroup, clickListener: (Any, SourceView) -> Unit): PlanMyNightDetailListObjectViewHolder {
            return PlanMyNightDetailListObjectViewHolder(parent.context, LayoutInflater.from(parent.context).inflate(LAYOUT, parent, false), clickListener)
        }
    }
}
