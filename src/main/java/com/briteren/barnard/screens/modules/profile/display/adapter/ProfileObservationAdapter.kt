package com.briteren.barnard.screens.modules.profile.display.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.briteren.barnard.core.recycler.AbstractAdapter

/**
 * adapter for displaying a list of observation items in a recycler view,
 * it supports two types of items: "folders" and "images", and allows click handling on both folder
 * and images
 *
 * this adapter extends [AbstractAdapter] and handles click events through an [OnClickListener]
 * click listener must be implemented to handle folder and image clicks
 *
 * @param listener  An [OnClickListener] to handle click events on folders and images
 */
class ProfileObservationAdapter(
    private val listener : OnClickListener
) : AbstractAdapter() {

    /**
     * interface  for handling click events on items within the adapter
     * implementing class should define behavior when folder or image is clicked
     */
    interface OnClickListener {
        /**
         * called when an observation folder is clicked
         *
         * @param item the observation folder data model
         */
        fun onFolderClicked(item: ObservationFolderDataModel)

        /**
         * called when an image inside a folder is clicked
         *
         * @param index the index of the clicked image
         */
        fun onImageClicked(index: Int)
    }

    /**
     * creates a new ViewHolder for the adapter, depends on the type of item (either folder or image),
     * it returns a corresponding view holder
     *
     * @param parent the parent viewgroup
     * @param viewType the view type of the item (used to differentiate folders and images)
     * @return a ViewHolder instance, either for a folder or an image item
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder {
        // Only type 1 builds a folder holder. Type 10, and any other value, builds an image
        // holder.
        return when(viewType) {
            // creates a folder view holder and sets a click listener for folder items
            1 -> {
                // getItemViewType returns 1 only for ObservationFolderDataModel items, which is
                // what this cast expects.
                ObservationFolderViewHolder.newInstance(parent) { item, _ ->
                    listener.onFolderClicked(item as ObservationFolderDataModel)
                }
            }
            // creates an image view holder and sets a click listener for image items
            else -> {
                // Only the position from sourceView is forwarded. The clicked image's model is
                // never passed to onImageClicked.
                ObservationImageViewHolder.newInstance(parent) { _, sourceView ->
                    listener.onImageClicked(sourceView.position)
                }
            }
        }
    }

    /**
     * returns view type for an items, determines whether the item is a folder or an image,
     * this view type is used to inflate the correct view holder
     *
     * @param position the position of the item
     * @return the view type of the item (1 for a folder, 10 for an image)
     */
    override fun getItemViewType(position: Int): Int {
        // Anything that is not a folder model, including unrelated types, gets type 10 and is
        // shown with the image holder.
        return if (items[position] is ObservationFolderDataModel) {
            1
        } else {
            10
        }
    }

    companion object
}
