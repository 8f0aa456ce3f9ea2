/*
 * Inflates the image-folder item layout and shows an ImageFolderDataModel's URI in its image view.
 * Holders are built through newInstance, which inflates the view and hands the click callback to
 * AbstractClickableViewHolder. bind runs the base binding first, then fills the image.
 */
package com.briteren.barnard.screens.modules.profile.folder.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briteren.barnard.R
import com.briteren.barnard.core.recycler.AbstractClickableViewHolder
import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.databinding.ItemImageFolderBinding

class ImageFolderViewHolder(
    view: View, clickListener: (
        model: Any,
        sourceView: AbstractClickableViewHolder.SourceView
    ) -> Unit
) : AbstractClickableViewHolder(view, clickListener) {

    /**
     * The binding is created once per holder, so each rebind reuses the same view references
     * instead of searching the view tree again.
     */
    val binding = ItemImageFolderBinding.bind(view)

    override fun bind(item: AbstractDataModel) {
        super.bind(item)
        // Any other model type leaves the image view untouched.
        if (item is ImageFolderDataModel) {
            binding.itemImageFolderImage.setFromUri(item.imageUri)
        }
    }

    companion object {
        val LAYOUT = R.layout.item_image_folder

        fun newInstance(
            parent: ViewGroup,
            clickListener: (
                model: Any,
                sourceView: AbstractClickableViewHolder.SourceView
            ) -> Unit
        ): ImageFolderViewHolder {
            // attachToRoot is false because RecyclerView adds the item view to the parent itself.
            // The parent is still passed so the layout's params are resolved against it.
            return ImageFolderViewHolder(
                view = LayoutInflater.from(parent.context).inflate(LAYOUT, parent, false),
                clickListener = clickListener
            )
        }
    }
}
