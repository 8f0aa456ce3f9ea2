/*
 * Draws the header row of a plan status group from a PlanMyNightStatusAbstractDataModel. It shows
 * the time range, the card shape and the mosaic and resumable badges. It then styles the name and
 * icon by concrete model type and TargetStatus. Catalogue objects show their image and a localized
 * name. Manual targets hide that image and show a category icon. Both types switch to an orange
 * warning look when the target is missing. The text color, icon and icon visibility are read from
 * the freshly inflated layout at construction, so a recycled row can be put back to its original
 * look after a warning bind.
 */
package com.briteren.barnard.screens.modules.planmynight.status.recycler

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.shape.ShapeAppearanceModel
import com.briteren.barnard.R
import com.briteren.barnard.core.recycler.AbstractClickableViewHolder
import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.databinding.ItemPlanMyNightStatusBinding
import java.util.Locale

class StatusViewHolder(view: View, clickListener: (item: Any, sourceView: SourceView) -> Unit) : AbstractClickableViewHolder(view, clickListener) {

    private val binding = ItemPlanMyNightStatusBinding.bind(view)
    /**
     * These defaults are read before any bind changes the views, so they hold the layout's own
     * styling.
     */
    private val defaultNameColors = binding.itemStatusName.textColors
    private val defaultIcon = binding.itemStatusImageIcon.drawable
    private val defaultIconVisibility = binding.itemStatusImageIcon.visibility

    @SuppressLint("SetTextI18n")
    override fun bind(item: AbstractDataModel) {
        super.bind(item)

        if(item is PlanMyNightStatusAbstractDataModel) {
            // The format arguments are passed as startTime, endTime and duration, in that order.
            binding.itemStatusDate.text = itemView.context.getString(R.string.plan_durationAndTime, item.startTime, item.endTime, item.duration)

            val corner = itemView.context.resources.getDimension(R.dimen.corner_radius_small)
            // ALL rounds all four corners. Any other type rounds only the top and squares the
            // bottom, matching the capture rows, which round only their bottom corners.
            val builder = when (item.backgroundType) {
                PlanMyNightStatusBackgroundType.ALL -> ShapeAppearanceModel().withCornerSize(corner)
                else -> ShapeAppearanceModel().withCornerSize(corner).toBuilder()
                    .setBottomLeftCornerSize(0F)
                    .setBottomRightCornerSize(0F)
                    .build()
            }
            binding.itemStatusCardView.shapeAppearanceModel = builder
            binding.itemStatusBackground.shapeAppearanceModel = builder
            binding.itemStatusObjectMosaic.visibility = if(item.isMosaic) View.VISIBLE else View.GONE
            binding.itemStatusObjectResumable.visibility = if(item.isStoredObservation) View.VISIBLE else View.GONE
        }

        // The tint is cleared on every bind, so a white tint set for a manual target does not
        // carry over to the next model bound to this recycled holder.
        binding.itemStatusImageIcon.imageTintList = null
        if(item is PlanMyNightStatusObjectsDataModel) {
            binding.itemStatusImage.visibility = View.VISIBLE
            // The original icon visibility is restored because the manual-target branch forces the
            // icon VISIBLE.
            binding.itemStatusImageIcon.visibility = defaultIconVisibility
            when (item.targetStatus) {
                PlanMyNightStatusAbstractDataModel.TargetStatus.OK  -> {
                    binding.itemStatusName.setTextColor(defaultNameColors)
                    binding.itemStatusImageIcon.setImageDrawable(defaultIcon)
                    // Only an exact match uses nameFr: fr_FR and fr do, but fr_CA falls through to
                    // nameEn.
                    if(Locale.getDefault() == Locale.FRANCE || Locale.getDefault() == Locale.FRENCH)
                        binding.itemStatusName.text = item.nameFr
                    else binding.itemStatusName.text = item.nameEn
                }
                // Both statuses show the same missing-object suffix and the orange look. Other
                // statuses leave the name, color and icon as they are.
                PlanMyNightStatusAbstractDataModel.TargetStatus.OTHER_USER,
                PlanMyNightStatusAbstractDataModel.TargetStatus.MISSING -> {
                    binding.itemStatusName.text = item.name + " - " + itemView.context.getString(R.string.plan_missingObject)
                    binding.itemStatusImageIcon.setImageResource(R.drawable.ic_error_orange)
                    binding.itemStatusName.setTextColor(ContextCompat.getColor(itemView.context, R.color.orange))
                }
                else -> {

                    }
            }
            // The object image is looked up by id for every status, including missing targets.
            binding.itemStatusImage.setImageName(item.id)
        } else if(item is PlanMyNightStatusManualTargetDataModel) {
            // INVISIBLE keeps the image slot, so manual and catalogue rows keep the same name
            // position.
            binding.itemStatusImage.visibility = View.INVISIBLE
            binding.itemStatusImageIcon.visibility = View.VISIBLE
            // The color is reset up front because only MISSING turns it orange in this branch.
            binding.itemStatusName.setTextColor(defaultNameColors)
            when(item.targetStatus){
                PlanMyNightStatusAbstractDataModel.TargetStatus.OK  -> {
                    binding.itemStatusName.text = item.name
                    // Icon is looked up from the target category, ic_target when there is none
                    val image = try {
                        // A category "x" looks up drawable "manual_target_x". A null category
                        // makes the !! throw, and the catch falls back to ic_target. An unknown
                        // name makes getIdentifier return 0, which also gives ic_target.
                        val resource = itemView.context.resources.getIdentifier("manual_target_${item.category!!}", "drawable", itemView.context.packageName)
                        if (resource == 0) R.drawable.ic_target else resource
                    } catch ( e: Exception) {
                        R.drawable.ic_target
                    }
                    binding.itemStatusImageIcon.setImageResource(image)
                    // A white tint is applied for OK and OTHER_USER. MISSING keeps the tint
                    // cleared above.
                    binding.itemStatusImageIcon.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(itemView.context, R.color.white)
                    )
                }
                // Targets of another user get the generic icon, whatever their category.
                PlanMyNightStatusAbstractDataModel.TargetStatus.OTHER_USER -> {
                    binding.itemStatusName.text = item.name + " - " + itemView.context.getString(R.string.plan_notUserTarget)
                    binding.itemStatusImageIcon.setImageResource(R.drawable.ic_target)
                    binding.itemStatusImageIcon.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(itemView.context, R.color.white)
                    )
                }
                // MISSING keeps the cleared tint, so the orange error icon shows in its own
                // colors.
                PlanMyNightStatusAbstractDataModel.TargetStatus.MISSING -> {
                    binding.itemStatusImageIcon.setImageResource(R.drawable.ic_error_orange)
                    binding.itemStatusName.setTextColor(ContextCompat.getColor(itemView.context, R.color.orange))
                    binding.itemStatusName.text = item.name + " - " + itemView.context.getString(R.string.plan_missingManualTarget)
                }
                else -> { }
            }

        }
    }

    companion object {
        val LAYOUT = R.layout.item_plan_my_night_status

        /**
         * attachToRoot is false because RecyclerView adds the view to the parent itself.
         */
        fun newInstance(parent: ViewGroup, clickListener: (item: Any, sourceView: SourceView) -> Unit): StatusViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(LAYOUT, parent, false)
            return StatusViewHolder(view, clickListener)
        }
    }
}
