/*
 * Supplies every row as a MosaicContentTutorialViewHolder, so the viewType argument is ignored.
 */
package com.briteren.barnard.screens.standAlone.mosaic.tutorial.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.briteren.barnard.core.recycler.AbstractAdapter

class MosaicTutorialAdapter : AbstractAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MosaicContentTutorialViewHolder.newInstance(parent)
    }
}
