package com.briteren.barnard.screens.modules.explore.categories

/**
 * The category list's filter: hide the objects below the horizon, and the sort. SortBy's ordinal is
 * what the settings store (0 name, 1 altitude, 2 grade), so its order must stay.
 */
class FilterData(
    var hideBelow: Boolean = false,
    var sortBy: SortBy = SortBy.GRADE
) {
    enum class SortBy { NAME, ALTITUDE, GRADE }
}
