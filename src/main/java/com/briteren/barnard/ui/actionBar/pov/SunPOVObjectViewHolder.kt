/*
 * Inflates and binds one row of the sun point-of-view list. The title always comes from the
 * wrapped pov. A ripple animation runs only while the model is selected. The raw pov shows a text
 * label where every other pov shows its image. The click listener given to newInstance is handed
 * to AbstractClickableViewHolder.
 */
package com.briteren.barnard.ui.actionBar.pov

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.briteren.barnard.R
import com.briteren.barnard.core.recycler.AbstractClickableViewHolder
import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.data.model.extentions.drawable
import com.briteren.barnard.data.model.extentions.title
import com.briteren.barnard.databinding.ItemSunPovObjectBinding
import com.briteren.instruments.sdk.models.status.operations.StellinaSunModeOperation

class SunPOVObjectViewHolder(
    view: View,
    clickListener: (Any, AbstractClickableViewHolder.SourceView) -> Unit
) : AbstractClickableViewHolder(view, clickListener) {

    val binding = ItemSunPovObjectBinding.bind(view)

    override fun bind(item: AbstractDataModel) {
        // Calls the parent bind first. Models that are not a SunPOVObjectDataModel get no further
        // binding.
        super.bind(item)
        if (item is SunPOVObjectDataModel) {
            binding.itemSunPovName.setText(item.item.title)
            // Rows are rebound after notifyItemChanged, so the else branch is what stops the
            // ripple on a row that lost selection.
            if (item.isSelected)
                binding.itemSunPovImageRipple.startRippleAnimation()
            else
                binding.itemSunPovImageRipple.stopRippleAnimation()

            if (item.item == StellinaSunModeOperation.StellinaSunModePov.raw) {
                binding.itemSunPovImage.isVisible = false
                binding.itemSunPovRawText.isVisible = true
            } else {
                binding.itemSunPovRawText.isVisible = false
                binding.itemSunPovImage.isVisible = true
                // When no drawable is mapped, setImageResource is skipped, so the image view keeps
                // whatever resource it last had.
                item.item.drawable?.let {
                    binding.itemSunPovImage.setImageResource(it.toInt())
                }
            }
        }
    }

    companion object {
        val LAYOUT = R.layout.item_sun_pov_object

        fun newInstance(
            parent: ViewGroup,
            clickListener: (Any, AbstractClickableViewHolder.SourceView) -> Unit
        ): SunPOVObjectViewHolder {
            // attachToRoot is false because the RecyclerView attaches the view itself.
            val view = LayoutInflater.from(parent.context)
                .inflate(LAYOUT, parent, false)
            return SunPOVObjectViewHolder(view, clickListener)
        }
    }
}
