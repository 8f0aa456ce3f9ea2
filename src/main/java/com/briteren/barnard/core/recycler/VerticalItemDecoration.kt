/*
 * Gives the rows of a vertical RecyclerView their spacing. The dimension resource is turned into
 * whole pixels once, when the decoration is built, and not on each layout pass.
 */
package com.briteren.barnard.core.recycler

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the given dimension above every row of a vertical list.
 */
class VerticalItemDecoration(context: Context, @DimenRes margin: Int) : RecyclerView.ItemDecoration() {
    private val padding = context.resources.getDimensionPixelSize(margin)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the top is set, so the first row is pushed down by one padding and the last row
        // gets nothing beneath it.
        outRect.top = padding
    }
}
