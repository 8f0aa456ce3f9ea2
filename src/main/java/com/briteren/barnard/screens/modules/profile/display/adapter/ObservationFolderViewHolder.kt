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
 * view holder for displaying an observation folder in the profile module,
 * binds the data to UI components and handles the display of the main image
 * with a blur effect and optional sync icon
 */
class ObservationFolderViewHolder(
    view: View,
    clickListener: (data: Any, sourceView: AbstractClickableViewHolder.SourceView) -> Unit
) : AbstractClickableViewHolder(view, clickListener) {

    // viewBinding
    private val binding = ItemProfileObservationBinding.bind(view)

    /**
     * binds data to the the UI components of the view holder,
     * including setting the object name, title, picture count, and loading the image with a blur effect,
     * it also controls the visibility of the sync icon based on the data model
     *
     * @param item the data model to bind
     */
    override fun bind(item: AbstractDataModel) {
        // Called before the type check, so the base class receives every item, whatever its model
        // type.
        super.bind(item)

        // Any other model type leaves the views untouched, so a recycled row keeps the texts,
        // image and icon from its previous bind.
        if (item is ObservationFolderDataModel) {
            // A null name falls back to the localized "unknown" string. An empty name is shown as
            // it is.
            binding.itemProfileObservationTargetName.text = item.objectName
                ?: itemView.context.getString(R.string.unknown)

            // sets subtitle and ensures it is visible if needed
            binding.itemProfileObservationTargetSubtitle.setTextAndVisibility(item.objectTitle)

            // With pictureNumber 3 this shows "3", a space, then the profileTab_photos text. The
            // same text follows 0, 1 or any count.
            binding.itemProfileObservationDetail.text = "${item.pictureNumber} ${itemView.context.getString(R.string.profileTab_photos)}"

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
     * Both view holders inflate this same layout, which is why both use
     * ItemProfileObservationBinding.
     */
    companion object {
        // layout resource
        @JvmField
        val LAYOUT = R.layout.item_profile_observation

        /**
         * creates a new instance of the view holder.
         *
         * @param parent  the parent view group
         * @param clickListener callback function to handle item clicks
         * @return a new instance of ObservationFolderViewHolder
         */
        fun newInstance(
            parent: ViewGroup,
            clickListener: (data: Any, sourceView: AbstractClickableViewHolder.SourceView) -> Unit
        ): ObservationFolderViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself. The parent is
            // still passed so the root gets layout params from it.
            val view =
                LayoutInflater
                    .from(parent.context)
                    .inflate(LAYOUT, parent, false)

            return ObservationFolderViewHolder(
                view = view,
                clickListener = clickListener
            )
        }
    }
}
