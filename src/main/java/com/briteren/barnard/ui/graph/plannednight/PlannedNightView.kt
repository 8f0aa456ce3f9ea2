/*
 * Hosts the planned-night graph: a toolbar with the plan name and date, save and back buttons,
 * sunset and sunrise guidelines, and a container of object blocks. Toolbar and block clicks go
 * through listener, and they are dropped while it is null. The guideline percentages read the
 * bounds stored by setupView when their posted callbacks run, so setupView must be called before
 * those callbacks execute. The posted callbacks from setSunLimit and refreshPlannedGraph run in
 * queue order.
 */
package com.briteren.barnard.ui.graph.plannednight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.briteren.barnard.databinding.UiPlannedNightBinding
import com.briteren.barnard.screens.modules.planmynight.graphplan.recycler.PlanMyNightDataModel
import com.briteren.barnard.utils.date.getDisplayableDate
import java.util.Calendar

class PlannedNightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    interface PlannedObjectClickListener {
        fun onPlannedObjectClick(data: PlanMyNightDataModel)
        fun onSaveButtonClick()
        fun onBackButtonClick()
    }

    /**
     * Observation window used by timestampToPercent; both bounds stay 0 until setupView is called.
     */
    private var firstObservation: Long = 0
    private var lastObservation: Long = 0

    /**
     * Read at click time, so it can be assigned after the buttons are wired.
     */
    var listener: PlannedObjectClickListener? = null
    
    private val binding: UiPlannedNightBinding = UiPlannedNightBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.plannedNightToolbarSaveButton.setOnClickListener { listener?.onSaveButtonClick() }
        binding.plannedNightBackButton.setOnClickListener { listener?.onBackButtonClick() }
    }

    fun setupView(firstItem: Long, lastItem: Long) {
        firstObservation = firstItem
        lastObservation = lastItem
    }

    fun setupHeader(planName: String, planDate: Calendar) {
        binding.plannedNightToolbarName.text = planName
        binding.plannedNightToolbarDate.text = planDate.getDisplayableDate()
    }

    fun setSunLimit(sunsetTimestamp: Long, sunriseTimestamp: Long) {
        post {
            binding.plannedNightSunsetGuideline.setGuidelinePercent(timestampToPercent(sunsetTimestamp))
            binding.plannedNightSunriseGuideline.setGuidelinePercent(timestampToPercent(sunriseTimestamp))
        }
    }

    fun refreshPlannedGraph(plannedObjects: List<PlanMyNightDataModel>, selectedPlan: PlanMyNightDataModel?) {
        // The empty label updates immediately, while the container changes wait for their posted
        // callbacks.
        showOrHideEmptyLabel(plannedObjects.isEmpty())
        // Cleared in a posted call queued ahead of this call's adds, so repeated refreshes don't
        // stack duplicate blocks.
        post { binding.plannedNightContainer.removeAllViews() }

        plannedObjects.forEach { data ->
            if (data != selectedPlan) {
                // Each add is posted after the clearing post, so the blocks are added in list
                // order into an emptied container.
                post { binding.plannedNightContainer.addView(PlannedNightObjectView(context, data, { listener?.onPlannedObjectClick(data) })) }
            }
        }
    }

    fun showOrHideEmptyLabel(empytPlannedData: Boolean) {
        if (empytPlannedData) binding.plannedNightEmptyLabel.visibility = View.VISIBLE
        else forceHideEmptyLabel()
    }

    fun forceHideEmptyLabel() {
        binding.plannedNightEmptyLabel.visibility = View.GONE
    }

    /**
     * Returns the timestamp's fraction of the window: 0 at firstObservation and 1 at
     * lastObservation, with values outside the window going below 0 or above 1. For example, first
     * 1000, last 5000 and timestamp 2000 give 1000*100/4000/100 = 0.25. A zero or negative span is
     * replaced by 1 to avoid dividing by zero.
     */
    fun timestampToPercent(timestamp: Long): Float {
        val duration = (lastObservation - firstObservation).let { if (it > 0) it else 1L }
        return ((timestamp - firstObservation) * 100f / duration / 100f)
    }
}
