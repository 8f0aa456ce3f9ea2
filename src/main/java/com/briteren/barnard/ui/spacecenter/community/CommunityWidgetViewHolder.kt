/*
 * Binds a community widget row, where the item's widget type picks a fixed drawable, title and
 * subtitle. The Facebook image is set directly after cancelling any Glide request on the view. The
 * other listed types load their drawable through Glide, sized to the view. Items that are not
 * CommunityWidgetDataModel, and types not listed, get only the base binding, so the recycled views
 * keep what they last showed.
 */
package com.briteren.barnard.ui.spacecenter.community

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.briteren.barnard.R
import com.briteren.barnard.core.recycler.AbstractClickableViewHolder
import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.databinding.ItemCommunityWidgetBinding

class CommunityWidgetViewHolder(view: View, clickListener: (Any, AbstractClickableViewHolder.SourceView) -> Unit) : AbstractClickableViewHolder(view, clickListener) {
    private val binding = ItemCommunityWidgetBinding.bind(view)
    override fun bind(item: AbstractDataModel) {
        super.bind(item)
        if (item is CommunityWidgetDataModel) {
            when (item.type) {
                CommunityWidgetDataModel.WidgetType.FACEBOOK -> {
                    // Clearing cancels any Glide load left over from an earlier bind of this
                    // recycled view. Without it, that load could finish later and replace the
                    // Facebook image.
                    Glide.with(binding.imageViewCommunityImage.context).clear(binding.imageViewCommunityImage)
                    binding.imageViewCommunityImage.setImageResource(R.drawable.briteren_vignettes_fb)
                    binding.textViewCommunityTitle.setText(R.string.spaceCenter_community_facebookTitle)
                    binding.textViewCommunitySubtitle.setText(R.string.spaceCenter_community_facebookSubtitle)
                }
                CommunityWidgetDataModel.WidgetType.YOUTUBE -> {
                    adapteImage(binding.imageViewCommunityImage, R.drawable.briteren_vignettes_yt)
                    binding.textViewCommunityTitle.setText(R.string.spaceCenter_community_youtubeTitle)
                    binding.textViewCommunitySubtitle.setText(R.string.spaceCenter_community_youtubeSubtitle)
                }
                CommunityWidgetDataModel.WidgetType.INSTAGRAM -> {
                    adapteImage(binding.imageViewCommunityImage, R.drawable.briteren_vignettes_ig)
                    binding.textViewCommunityTitle.setText(R.string.spaceCenter_community_instagramTitle)
                    binding.textViewCommunitySubtitle.setText(R.string.spaceCenter_community_instagramSubtitle)
                }
                CommunityWidgetDataModel.WidgetType.LINKEDIN -> {
                    adapteImage(binding.imageViewCommunityImage, R.drawable.briteren_vignettes_linkedin)
                    binding.textViewCommunityTitle.setText(R.string.spaceCenter_community_linkedinTitle)
                    binding.textViewCommunitySubtitle.setText(R.string.spaceCenter_community_linkedinSubtitle)
                }
                CommunityWidgetDataModel.WidgetType.REGISTER -> {
                    adapteImage(binding.imageViewCommunityImage, R.drawable.briteren_vignettes_register)
                    binding.textViewCommunityTitle.setText(R.string.spaceCenter_community_registerTitle)
                    binding.textViewCommunitySubtitle.setText(R.string.spaceCenter_community_registerSubtitle)
                }
                else -> {}
            }
        }
    }

    // Loads the drawable scaled to the current size of the image view
    private fun adapteImage(imgView: ImageView, imgResource: Int) {
        // The size is taken at bind time. A view that has not been laid out yet reports 0 for both
        // width and height.
        val imageWidth = imgView.width
        val imageHeight = imgView.height

        // The load goes into the binding's image view rather than imgView, but every call here
        // passes that same view. A new into() on a view replaces the previous Glide request on it.
        Glide.with(imgView.context)
            .load(imgResource)
            .override(imageWidth, imageHeight)
            .into(binding.imageViewCommunityImage)
    }
}
