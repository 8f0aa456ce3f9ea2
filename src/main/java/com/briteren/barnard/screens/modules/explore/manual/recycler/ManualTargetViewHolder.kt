/*
 * Renders one manual target row. bind fills in the name, localized labels for the pointing
 * algorithm and object type, the formatted right ascension and declination, and an optional camera
 * settings line. Clicks are handled by AbstractClickableViewHolder, using the callback passed
 * through the constructor. Items of any other type leave the views untouched.
 */
package com.briteren.barnard.screens.modules.explore.manual.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briteren.barnard.R
import com.briteren.barnard.core.recycler.AbstractClickableViewHolder
import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.data.model.OrionManualTarget.ManualTargetObjectType
import com.briteren.barnard.databinding.ItemManualTargetBinding
import com.briteren.barnard.utils.UnitsUtils
import com.briteren.barnard.utils.show
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation.StellinaPointingAlgorithm
import java.util.concurrent.TimeUnit

class ManualTargetViewHolder(
    itemView: View,
    clickListener: (item: Any, AbstractClickableViewHolder.SourceView) -> Unit
) : AbstractClickableViewHolder(itemView, clickListener)
{

    private val binding = ItemManualTargetBinding.bind(itemView)

    override fun bind(item: AbstractDataModel) {
        super.bind(item)

        // Non-matching items are skipped silently, so the row keeps whatever the previous bind
        // wrote.
        if (item is ManualTargetDataModel) {
            binding.textViewManualTargetName.text = item.name

            // Both DEEP_SKY_THEN_BRIGHT_ZONE and AUTO show the auto label, so the row cannot tell
            // them apart.
            binding.textViewManualTargetPointingValue.setText(
                    when (item.pointingAlgorithm) {
                        StellinaPointingAlgorithm.AUTO -> R.string.manualPointing_pointingAlgorithm_auto
                        StellinaPointingAlgorithm.DEEP_SKY -> R.string.manualPointing_pointingAlgorithm_direct
                        StellinaPointingAlgorithm.BRIGHT_ZONE -> R.string.manualPointing_pointingAlgorithm_indirect
                        StellinaPointingAlgorithm.DEEP_SKY_THEN_BRIGHT_ZONE -> R.string.manualPointing_pointingAlgorithm_auto
                    }
            )

            binding.textViewManualTargetTypeValue.setText(
                    when (item.objectType) {
                        ManualTargetObjectType.nebula -> R.string.manualPointing_objectType_nebula
                        ManualTargetObjectType.cluster -> R.string.manualPointing_objectType_cluster
                        ManualTargetObjectType.galaxy -> R.string.manualPointing_objectType_galaxy
                        ManualTargetObjectType.star -> R.string.manualPointing_objectType_star
                    }
            )

            // The minus sign is prepended based on the sign of the raw value, not taken from the
            // converted parts; declination below follows the same rule.
            val ra = UnitsUtils.raToHourMinSec(item.equatorialCoordinates.ra)
            binding.textViewManualTargetRightAscensionValue.text = if (item.equatorialCoordinates.ra < 0.0) {
                "-${ra.hours}h ${ra.minutes}m ${ra.secondes}s"
            } else {
                "${ra.hours}h ${ra.minutes}m ${ra.secondes}s"
            }

            val dec = UnitsUtils.deToDegMinSec(item.equatorialCoordinates.de)
            binding.textViewManualTargetDeclinationValue.text = if (item.equatorialCoordinates.de < 0.0) {
                "-${dec.degres}° ${dec.minutes}m ${dec.secondes}s"
            } else {
                "${dec.degres}° ${dec.minutes}m ${dec.secondes}s"
            }

            // The line shows when either setting is present, and the missing one falls back to a
            // default. Both branches set visibility because recycled rows would otherwise keep the
            // previous target's state.
            if (item.exposure != null || item.gain != null) {
                binding.textViewManualTargetExpert.show()

                binding.textViewManualTargetExpertValue.show()

                // Exposure is stored in microseconds and truncated to whole seconds, defaulting to
                // 10 s when absent; for example, 2,500,000 becomes 2.
                val exposure = TimeUnit.MICROSECONDS.toSeconds((item.exposure ?: 10*1000000).toLong())
                // Gain is divided by ten with integer division, so 175 shows as 17; it defaults to
                // 20 when absent.
                val gain = if (item.gain != null) {
                    item.gain / 10
                } else 20

                // The format comes from the resource string and takes the seconds value first,
                // then the gain.
                binding.textViewManualTargetExpertValue.text = String.format(
                    itemView.context.getString(R.string.manualPointing_compactCameraSettings),
                    exposure,
                    gain
                )
            } else {
                binding.textViewManualTargetExpert.visibility = View.GONE

                binding.textViewManualTargetExpertValue.visibility = View.GONE
            }
        }
    }

    companion object {
        val LAYOUT = R.layout.item_manual_target

        /**
         * Inflates the row against parent for layout params without attaching it; the RecyclerView
         * attaches it later.
         */
        fun newInstance(parent: ViewGroup, clickListener: (item: Any, AbstractClickableViewHolder.SourceView) -> Unit): ManualTargetViewHolder {
            return ManualTargetViewHolder(
                itemView = LayoutInflater.from(parent.context).inflate(LAYOUT, parent, false),
                clickListener = clickListener
            )
        }
    }
}
