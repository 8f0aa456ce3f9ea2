package com.briteren.barnard.screens.modules.profile.display.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.briteren.barnard.R
import com.briteren.barnard.core.recycler.AbstractClickableViewHolder
import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.databinding.ItemProfileObservationBinding
import com.briteren.barnard.utils.views.setTextAndVisibility
import com.briteren.barnard.utils.views.setVisibility

import eightbitlab.com.blurview.RenderScriptBlur

/**
 * view holder class for displaying an observation image in the profile module
 * this class binds data to the UI components, including texts and an image view,
 * and handles interactions like click events
 *
 * @param view the root view of this view holder
 * @param clickListener lambda used for handling click events on this item
 */
class ObservationImageViewHolder(
    view: View,
    clickListener: (data: Any, sourceView: AbstractClickableViewHolder.SourceView) -> Unit
) : AbstractClickableViewHolder(view, clickListener) {

    // view binding instance for the layout
    private val binding = ItemProfileObservationBinding.bind(view)

    /**
     * binds data to the the UI components of the view holder,
     * including setting the object name, title, creation date, and loading the image with a blur effect,
     * it also controls the visibility of the sync icon based on the data model
     *
     * @param item  data model representing the observation image
     */
    override fun bind(item: AbstractDataModel) {
        // Runs for every item, before the type check, so the base class receives models of any
        // type.
        super.bind(item)

        // Other model types are skipped without clearing anything, so a recycled row keeps the
        // previous texts, image and sync icon. createAt is shown below exactly as given, with no
        // date formatting.
        if (item is ObservationImageDataModel) {
            // sets the object name or the "unknown" string if null
            binding.itemProfileObservationTargetName.text = item.objectName
                ?: itemView.context.getString(R.string.unknown)

            // display date
            binding.itemProfileObservationDetail.text = item.createAt

            // sets subtitle and ensures it is visible if needed
            binding.itemProfileObservationTargetSubtitle.setTextAndVisibility(item.objectTitle)

            // loads the image into the ImageView from the provided URI
            binding.itemProfileObservationImage.setFromUri(item.imageUri)

            // sets up the blur view over the root layout
            binding.itemProfileObservationBlur
                .setupWith(
                    binding.root,
                    RenderScriptBlur(itemView.context)
                )
                .setBlurRadius(7f)

            // sets the visibility of the sync icon based on the data model's sync status
            binding.itemProfileObservationSyncIcon.setVisibility(!item.isSync)
        }
    }

    /**
     * The same layout as ObservationFolderViewHolder is used, so both row kinds share one binding
     * class and look alike. They differ only in the detail text.
     */
    companion object {
        // layout resource
        @JvmField
        val LAYOUT = R.layout.item_profile_observation

        /**
         * creates a new instance of the view holder.
         *
         * @param parent parent view group where this view holder will be attached
         * @param clickListener lambda for handling click events
         */
        fun newInstance(
            parent: ViewGroup,
            clickListener: (data: Any, sourceView: AbstractClickableViewHolder.SourceView) -> Unit
        ): ObservationImageViewHolder {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            // Passing the parent still lets the root's layout params be generated from it.
            val view =
                LayoutInflater
                    .from(parent.context)
                    .inflate(LAYOUT, parent, false)

            return ObservationImageViewHolder(
                view = view,
                clickListener = clickListener
            )
        }
    }
}
