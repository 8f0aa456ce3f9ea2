/*
 * Creates image-folder view holders and turns each item click into an index callback on the
 * supplied listener.
 */
package com.briteren.barnard.screens.modules.profile.folder.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briteren.barnard.core.recycler.AbstractAdapter

class ImagesFolderAdapter(
    private val listener: OnClickListener
) : AbstractAdapter() {

    interface OnClickListener {
        fun onImageClicked(index: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only sourceView.position reaches the listener. The clicked model is dropped, so the
        // receiver must look up the image by index.
        return ImageFolderViewHolder.newInstance(
            parent = parent,
            clickListener = { _, sourceView -> listener.onImageClicked(sourceView.position) }
        )
    }
}
