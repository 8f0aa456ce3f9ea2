/*
 * Orders plan items by ascending start timestamp.
 */
package com.briteren.barnard.screens.modules.planmynight.graphplan

import com.briteren.barnard.screens.modules.planmynight.graphplan.recycler.PlanMyNightDataModel

/** Compares two [PlanMyNightDataModel] items by their start timestamp. */
class PlanMyNightStartTimestampComparator : Comparator<PlanMyNightDataModel> {
    /**
     * compareValues ranks null below any value, so null against 5 is negative, and equal
     * timestamps give 0.
     */
    override fun compare(o1: PlanMyNightDataModel, o2: PlanMyNightDataModel): Int =
        compareValues(o1.startTimestamp, o2.startTimestamp)
}
