/*
 * Orders planned targets by their start date, and compareValues puts null dates first. Any element
 * that is not a PlannedTarget makes the cast throw.
 */
package com.briteren.barnard.data.repository.planmynight

import com.briteren.barnard.screens.modules.planmynight.detail.PlanMyNightDetailViewModel

import kotlin.comparisons.compareValues

class StartPlanSortedByComparator<T> : Comparator<T> {

    override fun compare(a: T, b: T) =
        compareValues(
            (a as PlanMyNightDetailViewModel.PlannedTarget).targetResponse.startDate,
            (b as PlanMyNightDetailViewModel.PlannedTarget).targetResponse.startDate
        )
}
