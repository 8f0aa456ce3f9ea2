/*
 * Carousel row holder that inflates item_carrousel_image and, on each bind, sets up the image view
 * from a CarrouselImageDataModel. It passes scale reports from an ImageTouchHelper on to the
 * adapter's listener. A stacking caption is shown only when a stacking count exists and the
 * duration is positive.
 */
package com.briteren.barnard.screens.modules.profile.image.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.briteren.barnard.R
import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.core.recycler.AbstractViewHolder
import com.briteren.barnard.databinding.ItemCarrouselImageBinding
import com.briteren.barnard.ui.images.ImageTouchHelper
import com.briteren.barnard.utils.UnitsUtils

class CarrouselImageViewHolder(view: View, private val listener: CarrouselImageAdapter.OnTouchImageListener) : AbstractViewHolder(view) {

    companion object {
        val LAYOUT = R.layout.item_carrousel_image

        /**
         * attachToRoot is false because RecyclerView attaches item views itself, while the parent
         * still supplies the layout params.
         */
        fun newInstance(parent: ViewGroup, listener: CarrouselImageAdapter.OnTouchImageListener) = CarrouselImageViewHolder(LayoutInflater.from(parent.context).inflate(
            LAYOUT,
            parent,
            false
        ), listener)
    }

    private val binding = ItemCarrouselImageBinding.bind(view)

    override fun bind(item: AbstractDataModel) {
        super.bind(item)

        // Items of any other model type get only super.bind, and the views keep whatever an
        // earlier bind set.
        if (item is CarrouselImageDataModel) {
            binding.itemCarrouselImageView.apply {
                setRotateBy(-1F)
                setCaptureWidth(item.width)
                setCaptureHeight(item.height)
                setFromUri(item.imageUri)
            }.setOnTouchListener(ImageTouchHelper(object : ImageTouchHelper.ImageTouchListener {
                override fun onScale(scale: Float) {
                    listener.onScale(scale)
                }
            }))

            // Example: count 12 and duration 300 show the caption, while a null count or a
            // duration of 0 or less hides it.
            if (item.stackingCount != null && item.stackingDuration > 0) {
                binding.itemCarrouselImageStackingCount.apply {
                    text = itemView.context.getString(
                        R.string.observationImage_stackedImages,
                        item.stackingCount.toString(),
                        UnitsUtils.secondsToString(item.stackingDuration)
                    )
                    visibility = View.VISIBLE
                }
            } else {
                // Hidden explicitly because a recycled view may still show the caption from a
                // previous item.
                binding.itemCarrouselImageStackingCount.visibility = View.GONE
            }
        }
    }
}
