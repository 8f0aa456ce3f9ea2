/*
 * Holder for one planned night in the list: newInstance inflates item_planned_night_select, and
 * bind fills that row from a PlannedNightDataModel. bind first writes name, observatory, date and
 * target count. It then shows the linked instrument and its filter, each coloured by whether it
 * matches what is connected or installed. Next it colours fields by the item's warnings and picks
 * a warning message, and it ends by showing or hiding the hour range. RecyclerView reuses rows, so
 * many branches set the plain colour or visibility again rather than leave whatever the previous
 * item set.
 */
package com.briteren.barnard.screens.modules.planmynight.planned.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.briteren.barnard.R
import com.briteren.barnard.core.recycler.AbstractClickableViewHolder
import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.data.model.extentions.displayName
import com.briteren.barnard.databinding.ItemPlannedNightSelectBinding
import com.briteren.barnard.utils.show
import com.briteren.barnard.utils.views.setTextAndVisibility

class PlannedNightViewHolder(
    view: View,
    clickListener: (Any, AbstractClickableViewHolder.SourceView) -> Unit
) : AbstractClickableViewHolder(view, clickListener) {

    companion object {

        val LAYOUT = R.layout.item_planned_night_select

        fun newInstance(
            parent: ViewGroup,
            clickListener: (Any, AbstractClickableViewHolder.SourceView) -> Unit
        ): PlannedNightViewHolder {
            // The attachToRoot argument is false because the RecyclerView adds the row to the
            // parent itself.
            val itemView =
                LayoutInflater.from(parent.context).inflate(LAYOUT, parent, false)
            return PlannedNightViewHolder(itemView, clickListener)
        }
    }

    /**
     * View binding over the inflated row; bind reaches every field through it.
     */
    private val binding = ItemPlannedNightSelectBinding.bind(view)

    /**
     * super.bind runs for any item, but only a PlannedNightDataModel changes the row's fields
     * below.
     */
    override fun bind(item: AbstractDataModel) {

        super.bind(item)
        if (item is PlannedNightDataModel) {

            with(binding) {

                itemPlannedNightName.text = item.name
                itemPlannedNightObservatory.text = item.observatoryName
                itemPlannedNightDate.text = item.date
                // The row shows the number of targets, not their names.
                itemPlannedNightObject.text = item.targetAmount.toString()
                // Hidden first; only a non-null linkedInstrument makes the label visible again
                // below.
                itemPlannedNightInstrumentLabel.visibility = View.INVISIBLE

                // This let ends with the filter chain, which yields Unit, so the run block at the
                // bottom runs only when linkedInstrument is null. The filter row is therefore
                // filled only when an instrument is linked.
                item.linkedInstrument?.let { planned ->


                    itemPlannedNightInstrumentLabel.show()
                    itemPlannedNightInstrument.text = planned

                    // Instrument colour rule: white when the connected instrument equals the
                    // planned one, and orange when a different one is connected (planned A,
                    // connected B gives orange). The run block below gives yetAnotherGrey when
                    // nothing is connected. The if/else yields Unit, so that grey branch runs only
                    // for a null connectedInstrument.
                    item.connectedInstrument?.let {
                        if (it == planned) {
                            itemPlannedNightInstrument.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.white
                                )
                            )
                        } else itemPlannedNightInstrument.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.orange
                            )
                        )

                    } ?: run {
                        itemPlannedNightInstrument.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.yetAnotherGrey
                            )
                        )
                    }

                    // The filter follows the same three-colour rule, comparing installedFilter
                    // with eyepieceCamera. Its text is the string resource named by
                    // filter.displayName.
                    item.eyepieceCamera?.let { filter ->
                        itemPlannedNightFilterLabel.show()
                        itemPlannedNightFilter.setTextAndVisibility(itemView.context.getString(filter.displayName))

                        item.installedFilter?.let {

                            if (it == filter) {
                                itemPlannedNightFilter.setTextColor(
                                    ContextCompat.getColor(
                                        itemView.context,
                                        R.color.white
                                    )
                                )
                            } else itemPlannedNightFilter.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.orange
                                )
                            )
                        } ?: run {
                            itemPlannedNightFilter.setTextColor(
                                ContextCompat.getColor(
                                    itemView.context,
                                    R.color.yetAnotherGrey
                                )
                            )
                        }
                    } ?: run {
                        // No eyepieceCamera: the filter label is hidden and null is passed to
                        // setTextAndVisibility for the value.
                        itemPlannedNightFilterLabel.visibility = View.INVISIBLE
                        itemPlannedNightFilter.setTextAndVisibility(null)
                    }

                } ?: run {
                    // No linked instrument: the instrument text is cleared and both labels are
                    // made invisible, so a reused row keeps none of the previous item's instrument
                    // or filter.
                    itemPlannedNightInstrumentLabel.visibility = View.INVISIBLE
                    itemPlannedNightInstrument.text = ""
                    itemPlannedNightFilterLabel.visibility = View.INVISIBLE
                    itemPlannedNightFilter.setTextAndVisibility(null)
                }

                // Warnings turn the affected fields orange; fields without a warning get the
                // grey_light defaults.
                if (item.warnings.isNotEmpty()) {

                    // The message text is chosen further down from the warning types present.
                    itemPlannedNightWarningTextView.show()

                    // Each warning-driven field gets orange or grey_light in both branches, so a
                    // reused row loses the orange from an earlier item.
                    if (item.warnings.contains(PlannedNightDataModel.WarningType.OBSERVATORY_NOT_FOUND)) {

                        itemPlannedNightObservatory.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.orange
                            )
                        )
                    } else itemPlannedNightObservatory.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.grey_light)
                    )
                    // DATE_PASSED colours both the date and the hour text, whatever the hour
                    // group's visibility turns out to be below.
                    if (item.warnings.contains(PlannedNightDataModel.WarningType.DATE_PASSED)) {

                        itemPlannedNightDate.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.orange
                            )
                        )
                        itemPlannedNightHour.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.orange
                            )
                        )
                    } else {
                        itemPlannedNightDate.setTextColor(
                            ContextCompat.getColor(itemView.context, R.color.grey_light)
                        )
                        itemPlannedNightHour.setTextColor(
                            ContextCompat.getColor(itemView.context, R.color.grey_light)
                        )
                    }
                    // The target count turns orange for either MISSING_TARGET or MISSING_CAPTURE.
                    if (item.warnings.contains(PlannedNightDataModel.WarningType.MISSING_TARGET) || item.warnings.contains(
                            PlannedNightDataModel.WarningType.MISSING_CAPTURE
                        )
                    ) {

                        itemPlannedNightObject.setTextColor(
                            ContextCompat.getColor(
                                itemView.context,
                                R.color.orange
                            )
                        )

                    } else itemPlannedNightObject.setTextColor(
                        ContextCompat.getColor(itemView.context, R.color.grey_light)
                    )
                    // The problem message takes precedence over the date message. For example,
                    // warnings DATE_PASSED and MISSING_TARGET together give plan_problemDetected,
                    // with date, hour and target count all orange.
                    if (item.warnings.contains(PlannedNightDataModel.WarningType.OBSERVATORY_NOT_FOUND)
                        || item.warnings.contains(PlannedNightDataModel.WarningType.MISSING_CAPTURE)
                        || item.warnings.contains(PlannedNightDataModel.WarningType.MISSING_TARGET)
                    ) {

                        itemPlannedNightWarningTextView.setText(R.string.plan_problemDetected)

                    } else if (item.warnings.contains(PlannedNightDataModel.WarningType.DATE_PASSED)) {

                        itemPlannedNightWarningTextView.setText(R.string.plan_datePassed)
                    }

                } else {

                    // No warnings: the warning text is removed from layout and every
                    // warning-coloured field goes back to grey_light, for rows reused from an item
                    // that had warnings.
                    itemPlannedNightWarningTextView.visibility = View.GONE

                    itemPlannedNightDate.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.grey_light
                        )
                    )
                    itemPlannedNightHour.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.grey_light
                        )
                    )
                    itemPlannedNightObservatory.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.grey_light
                        )
                    )
                    itemPlannedNightObject.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.grey_light
                        )
                    )
                }

                // The inner let returns null when end is null, so the run block hides the hour
                // group whenever either start or end is missing. If start is set but end is null,
                // the outer let yields null and the group is hidden.
                item.start?.let { start ->
                    item.end?.let { end ->

                        itemPlannedNightHourGroup.visibility = View.VISIBLE
                        // Both values go into the text through string templates, so each is shown
                        // in its toString form around a dash.
                        itemPlannedNightHour.text = "$start - $end"

                    }
                } ?: run {

                    itemPlannedNightHourGroup.visibility = View.GONE
                }

            }

        }
    }

}
