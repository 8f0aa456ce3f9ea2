package com.briteren.barnard.screens.modules.explore

import com.briteren.catalog.data.model.CatalogObject
import kotlinx.coroutines.flow.FlowCollector

class GradeSortingCollector(
    private val collector: FlowCollector<List<CatalogObject>>
) : FlowCollector<List<CatalogObject>> {
    override suspend fun emit(value: List<CatalogObject>) {
        // Null and non-positive grades are dropped first, so the sort sees only positive grades,
        // highest first.
        val sortedByGrade = value
            .filter { (it.grade ?: 0.0) > 0.0 }
            .sortedByDescending { it.grade }
        collector.emit(sortedByGrade)
    }
}
