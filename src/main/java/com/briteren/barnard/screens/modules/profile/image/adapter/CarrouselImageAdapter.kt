/*
 * Recycler adapter whose holders, whatever the view type, are all CarrouselImageViewHolder
 * instances sharing one listener, so scale changes from any carousel image reach one receiver.
 */
package com.briteren.barnard.screens.modules.profile.image.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.briteren.barnard.core.recycler.AbstractAdapter

class CarrouselImageAdapter(private val listener: OnTouchImageListener) : AbstractAdapter() {

    interface OnTouchImageListener {
        fun onScale(scale: Float)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = CarrouselImageViewHolder.newInstance(parent, listener)

}
