package com.briteren.barnard.screens.modules.planmynight.filter

import androidx.annotation.StringRes
import com.briteren.barnard.R
import java.io.Serializable

data class FilterData(
    // Categories
    val categories: MutableMap<Category, Boolean> = mutableMapOf(
        Category.NEBULAE to true,
        Category.GALAXIES to true,
        Category.CLUSTERS to true,
        Category.SOLAR_SYSTEM to true,
        Category.STARS to true
    ),
    // Filter Types
    val types: MutableMap<Type, Boolean> = mutableMapOf(
        Type.FAVORITE to true,
        Type.CATALOG to true,
        Type.MANUAL_TARGET to true
    ),
    // Sort by
    var sortBy: SortBy = SortBy.GRADE,
    // Min
    var minAltitude: Double = 40.0,
    // Max
    var maxAltitude: Double = 60.0,
    var minVisibility: Int = 50,
    // The time of night the list is sorted around (epoch ms)
    var selectedTimestamp: Long = 0
) : Serializable {

    enum class Category(val key: String) {
        NEBULAE("NEBULA"),
        GALAXIES("GALAXY"),
        CLUSTERS("CLUSTER"),
        /**
         * Matches the catalog's "solar-system" category.
         */
        SOLAR_SYSTEM("SOLAR"),
        STARS("STAR")
    }

    enum class Type(val key: String) {
        FAVORITE("FAVORITE"),
        CATALOG("CATALOG"),
        MANUAL_TARGET("MANUAL_TARGET")
    }

    enum class SortBy(@StringRes val display: Int) {
        GRADE(R.string.planEdition_sortByGrade),
        DURATION(R.string.planEdition_sortByDuration)
    }
}

// Returns the selection state of the first category whose key the given string contains
fun FilterData.isCategorySelected(category: String?): Boolean {
    // Matching is case-insensitive containment in map insertion order, so "CLUSTERS" matches the
    // "CLUSTER" key; a null or unmatched string yields false.
    categories.forEach { (key, value) ->
        if (category != null && category.contains(key.key, true)) {
            return value
        }
    }
    return false
}

// Returns the selection state of the first type whose key the given string contains
fun FilterData.isTypeSelected(type: String?): Boolean {
    // As above, a null or unmatched type string counts as not selected.
    types.forEach { (key, value) ->
        if (type != null && type.contains(key.key, true)) {
            return value
        }
    }
    return false
}
