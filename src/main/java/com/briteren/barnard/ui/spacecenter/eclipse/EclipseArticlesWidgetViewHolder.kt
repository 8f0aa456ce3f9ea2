/*
 * Fills one eclipse article row from its data model through view binding and passes clicks to the
 * callback given by the adapter.
 */
package com.briteren.barnard.ui.spacecenter.eclipse

import android.view.View

import com.briteren.barnard.core.recycler.AbstractClickableViewHolder
import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.databinding.ItemEclipseArticleWidgetBinding

class EclipseArticlesWidgetViewHolder(
    view: View,
    clickListener: (Any, AbstractClickableViewHolder.SourceView) -> Unit,
) : AbstractClickableViewHolder(view, clickListener) {
    
    /**
     * Bound once per holder and reused for every item.
     */
    private val binding = ItemEclipseArticleWidgetBinding.bind(view)
    
    override fun bind(item: AbstractDataModel) {
        super.bind(item)
        
        // Other item types leave the views as they were, so a reused row keeps its old image and
        // text.
        if (item is EclipseArticlesWidgetDataModel) {
            binding.imageViewEclipseArticleImage.setImageResource(item.imgRes)
            // The Int overload looks up a string resource.
            binding.textViewEclipseArticleTitle.setText(item.title)
            binding.textViewEclipseArticleSubtitle.setText(item.text)
        }
    }
    
}
