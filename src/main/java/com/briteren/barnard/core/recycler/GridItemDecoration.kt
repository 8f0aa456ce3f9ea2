package com.briteren.barnard.core.recycler

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the cells of a grid: half the given dimension on each side of every cell, so two
 * neighbouring cells stand one whole dimension apart.
 */
class GridItemDecoration(context: Context, @DimenRes margin: Int) : RecyclerView.ItemDecoration() {
    private val halfPadding = context.resources.getDimensionPixelSize(margin) / 2

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(halfPadding, halfPadding, halfPadding, halfPadding)
    }
}
