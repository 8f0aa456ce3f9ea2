package com.briteren.barnard.ui.recycler.snaps

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a horizontal list so that an item starts at the list's start edge (the item nearest to it),
 * rather than at the centre as LinearSnapHelper does; the last items may stay where the end of the
 * list leaves them.
 */
class ItemSnapHelper : LinearSnapHelper() {

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val helper = OrientationHelper.createHorizontalHelper(layoutManager)
        val distance = if (layoutManager.canScrollHorizontally()) {
            helper.getDecoratedStart(targetView) - helper.startAfterPadding
        } else 0
        return intArrayOf(distance, 0)
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager !is LinearLayoutManager || !layoutManager.canScrollHorizontally()) {
            return super.findSnapView(layoutManager)
        }
        // At the end of the list nothing is pulled back.
        if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) return null
        val first = layoutManager.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return null
        val view = layoutManager.findViewByPosition(first) ?: return null
        val helper = OrientationHelper.createHorizontalHelper(layoutManager)
        // The first item snaps when at least half of it shows, else the next one.
        return if (helper.getDecoratedEnd(view) >= helper.getDecoratedMeasurement(view) / 2) view
        else layoutManager.findViewByPosition(first + 1)
    }
}
