/*
 * Fills one tutorial row from a MosaicTutorialDataModel. The icon, tint, title, text and step
 * number are chosen by the step's type. newInstance inflates the row layout, and the constructor
 * binds its views once. The adapter then calls bind each time the row is reused. Items that are
 * not a MosaicTutorialDataModel, and steps of neither handled type, get only the base bind.
 */
package com.briteren.barnard.screens.standAlone.mosaic.tutorial.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.briteren.barnard.R
import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.core.recycler.AbstractViewHolder
import com.briteren.barnard.databinding.ItemMosaicTutorialContentBinding
import com.briteren.barnard.screens.standAlone.mosaic.tutorial.MosaicTutorialStep
import com.briteren.barnard.screens.standAlone.mosaic.tutorial.ResumableObservationTutorialStep

class MosaicContentTutorialViewHolder(view: View) : AbstractViewHolder(view) {

    @JvmField
    val binding: ItemMosaicTutorialContentBinding = ItemMosaicTutorialContentBinding.bind(view)

    override fun bind(item: AbstractDataModel) {
        super.bind(item)

        if (item is MosaicTutorialDataModel) {
            val model: MosaicTutorialDataModel = item

            when (model.step) {
                is MosaicTutorialStep -> {
                    // An image resource of 0 means the step has no icon
                    (model.step.image.toInt().takeIf { it != 0 } as? Int)?.let {
                        binding.mosaicTutorialContentIcon.visibility = View.VISIBLE
                        binding.mosaicTutorialContentIcon.setImageResource(it)
                    } ?: run {
                        // INVISIBLE keeps the icon's space in the layout, unlike GONE.
                        binding.mosaicTutorialContentIcon.visibility = View.INVISIBLE
                    }

                    binding.mosaicTutorialContentTitle.setText(model.step.title)
                    binding.mosaicTutorialContentLine.setText(model.step.contentLine1)
                    // The shown number is the row position plus one, so position 0 reads "1" and
                    // position 2 reads "3".
                    binding.mosaicTutorialContentNumber.text = (adapterPosition + 1).toString()

                    // The Stellina warning is set only for MosaicTutorialStep rows, and GONE
                    // removes its space when it is hidden.
                    if (model.showStellinaWarning) {
                        binding.mosaicTutorialContentStellina.visibility = View.VISIBLE
                    } else {
                        binding.mosaicTutorialContentStellina.visibility = View.GONE
                    }
                }

                is ResumableObservationTutorialStep -> {
                    (model.step.image.toInt().takeIf { it != 0 } as? Int)?.let {
                        binding.mosaicTutorialContentIcon.visibility = View.VISIBLE
                        binding.mosaicTutorialContentIcon.setImageResource(it)
                        // tint is a color resource id, resolved to a color through the row's
                        // context before it is applied as a filter.
                        binding.mosaicTutorialContentIcon.setColorFilter(ContextCompat.getColor(binding.root.context,
                            model.step.tint))
                    } ?: run {
                        binding.mosaicTutorialContentIcon.visibility = View.INVISIBLE
                    }

                    binding.mosaicTutorialContentTitle.setText(model.step.title)
                    binding.mosaicTutorialContentLine.setText(model.step.contentLine1)
                    binding.mosaicTutorialContentNumber.text = (adapterPosition + 1).toString()
                }
            }
        }
    }

    companion object {
        @JvmField
        val LAYOUT = R.layout.item_mosaic_tutorial_content

        /**
         * attachToRoot is false because RecyclerView attaches the row itself.
         */
        fun newInstance(parent: ViewGroup): MosaicContentTutorialViewHolder {
            return MosaicContentTutorialViewHolder(LayoutInflater.from(parent.context)
                .inflate(LAYOUT, parent, false))
        }
    }
}
