/*
 * Orders planned targets by start date, with null start dates placed first by compareValues.
 */
package com.briteren.barnard.domain.converters.planMyNight

import com.briteren.barnard.data.api.model.planmynight.OrionPlannedTarget

class StartDateComparator<T> :
        Comparator<OrionPlannedTarget> {
    override fun compare(a: OrionPlannedTarget, b: OrionPlannedTarget) = compareValues(a.startDate, b.startDate)
}
