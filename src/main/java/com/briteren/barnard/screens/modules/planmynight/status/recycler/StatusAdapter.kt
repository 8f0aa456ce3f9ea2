/*
 * Feeds the plan status list: items that are PlanMyNightStatusAbstractDataModel become HEADER_ITEM
 * rows drawn by StatusViewHolder, and all other items become STATUS_ITEM rows drawn by
 * StatusCaptureViewHolder. Clicks from both holders are unpacked here and passed to the supplied
 * ClickListener. VerticalItemDecoration reads the same items list to give header rows their own
 * top gap.
 */
package com.briteren.barnard.screens.modules.planmynight.status.recycler

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briteren.barnard.core.recycler.AbstractAdapter
import com.briteren.barnard.core.recycler.AbstractDataModel

class StatusAdapter(private val listener: ClickListener): AbstractAdapter() {

    companion object {
        const val HEADER_ITEM = 1
        const val STATUS_ITEM = 10
    }

    /**
     * Both arguments are dimension resource ids, converted to pixels once when the decoration is
     * built.
     */
    class VerticalItemDecoration(context: Context, marginHeader: Int, margin: Int) : RecyclerView.ItemDecoration() {
        private val paddingHeader = context.resources.getDimensionPixelSize(marginHeader)
        private val padding = context.resources.getDimensionPixelSize(margin)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) return

            // The offset is set only when the attached adapter is a StatusAdapter, so the item
            // type can be read from its items list.
            when (parent.adapter) {
                is StatusAdapter -> if ((parent.adapter as StatusAdapter).items[position] is PlanMyNightStatusAbstractDataModel) {
                    outRect.top = this.paddingHeader
                } else {
                    outRect.top = this.padding
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than HEADER_ITEM builds a capture holder; its first lambda serves
        // the save button and its second the row click.
        return when (viewType) {
            // Only PlanMyNightStatusObjectsDataModel header clicks reach the listener; clicks on
            // other header models are dropped.
            HEADER_ITEM -> StatusViewHolder.newInstance(parent) { item,_ ->
                when (item) {
                    is PlanMyNightStatusObjectsDataModel -> listener.onObjectClick((item as PlanMyNightStatusAbstractDataModel).id)
                }
            }

            else -> StatusCaptureViewHolder.newInstance(parent, { item -> listener.onSaveCaptureClick(item) }) { item, _ ->
                listener.onCaptureClick(
                    (item as PlanMyNightStatusCaptureDataModel).observationId,
                    item.storeId,
                    item.isFinished
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if(items[position] is PlanMyNightStatusAbstractDataModel) HEADER_ITEM else STATUS_ITEM
    }

    interface ClickListener{
        fun onObjectClick(id: String?)
        fun onCaptureClick(observationId: String?, storeId: String?, isFinished: Boolean)
        fun onSaveCaptureClick(planMyNightDataModel: PlanMyNightStatusCaptureDataModel)
    }

    /**
     * Sizes are compared first, then elements pairwise with equals. items is reassigned at most
     * once, and is left as it is when both lists hold equal models in the same order.
     */
    fun setIfChanged(itemList: List<AbstractDataModel>) {
        if (itemList.size != items.size) items = itemList
        else for (i in items.indices) {
            if (items[i] != itemList[i]) {
                items = itemList
                return
            }
        }
    }

}
