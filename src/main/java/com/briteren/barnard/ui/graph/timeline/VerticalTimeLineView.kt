/*
 * Each setupTimeline call rebuilds the rows and keeps the hour rows in items, which
 * setItemSelected scans. Sun markers are added as views but not kept in items, so they are never
 * selected. listener is read at tap time, so it can be set before or after setup.
 */
package com.briteren.barnard.ui.graph.timeline

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import java.util.Calendar

/**
 * The night's hours from top to bottom, one [TimelineItemView] per whole hour of the timeline, with
 * a [TimelineSunView] where the sun sets and where it rises. Tapping an hour selects it and tells
 * [listener] its timestamp.
 */
class VerticalTimeLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface ItemSelectedListener {
        fun onItemSelected(timestamp: Long)
    }

    var listener: ItemSelectedListener? = null

    private val items = mutableListOf<TimelineItemView>()

    init {
        orientation = VERTICAL
    }

    fun setupTimeline(startTimestamp: Long, endTimestamp: Long, sunsetTimestamp: Long, sunriseTimestamp: Long) {
        // Both are cleared so a second setup replaces the rows instead of appending to them.
        removeAllViews()
        items.clear()
        val hour = Calendar.getInstance().apply {
            timeInMillis = startTimestamp
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // Rounds up to a whole hour: a start of 21:40 becomes 22:00, while 21:00 stays 21:00.
            if (timeInMillis < startTimestamp) add(Calendar.HOUR_OF_DAY, 1)
        }
        var sunsetShown = false
        var sunriseShown = false
        // The end is inclusive, so an hour equal to endTimestamp still gets a row.
        while (hour.timeInMillis <= endTimestamp) {
            val timestamp = hour.timeInMillis
            // Each marker goes once, before the first hour at or after its time. A sunset before
            // the first hour puts it at the top, and one after the last hour shows no marker.
            if (!sunsetShown && timestamp >= sunsetTimestamp) {
                addView(TimelineSunView(context).apply { isSunset = true })
                sunsetShown = true
            }
            if (!sunriseShown && timestamp >= sunriseTimestamp) {
                addView(TimelineSunView(context).apply { isSunset = false })
                sunriseShown = true
            }
            val item = TimelineItemView(context).apply {
                this.timestamp = timestamp
                text = String.format("%02dh", hour.get(Calendar.HOUR_OF_DAY))
                isItemSelected = false
                setOnClickListener {
                    setItemSelected(timestamp)
                    listener?.onItemSelected(timestamp)
                }
            }
            items.add(item)
            addView(item)
            hour.add(Calendar.HOUR_OF_DAY, 1)
        }
    }

    /** Selects the hour that holds [timestamp]; every other hour is shown unselected. */
    fun setItemSelected(timestamp: Long) {
        // Hour ranges are half-open: 22:59 selects the 22h row and 23:00 the 23h row, while a time
        // outside every row selects none.
        items.forEach { it.isItemSelected = timestamp >= it.timestamp && timestamp < it.timestamp + HOUR_MS }
    }

    companion object {
        private const val HOUR_MS = 60 * 60 * 1000L
    }
}
