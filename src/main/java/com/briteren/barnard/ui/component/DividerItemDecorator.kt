/*
 * Spaces the items of a horizontal RecyclerView and draws a divider in each gap. getItemOffsets
 * reserves the divider's width after every item but the last, and onDraw paints the divider in
 * that space, from top padding to bottom padding.
 */
package com.briteren.barnard.ui.component

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [divider] between the items of a horizontal list (none after the last one); without a
 * drawable it draws nothing.
 */
class DividerItemDecorator(private val divider: Drawable?) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // With 5 items, last is 4, so positions 0 to 3 get the gap. Views without an adapter
        // position get none.
        if (divider != null && position != RecyclerView.NO_POSITION && position < last) {
            outRect.right = divider.intrinsicWidth.coerceAtLeast(0)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        val top = parent.paddingTop
        val bottom = parent.height - parent.paddingBottom
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Skips the last item, where getItemOffsets reserved no space.
            if (parent.getChildAdapterPosition(child) >= last) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Adding translationX keeps the divider next to an item while it is animated.
            val left = child.right + params.rightMargin + child.translationX.toInt()
            // A drawable without an intrinsic width reports -1, which is clamped to 0 here as in
            // getItemOffsets.
            divider.setBounds(left, top, left + divider.intrinsicWidth.coerceAtLeast(0), bottom)
            divider.draw(canvas)
        }
    }
}
