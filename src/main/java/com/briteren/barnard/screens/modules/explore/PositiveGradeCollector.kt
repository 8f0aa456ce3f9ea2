package com.briteren.barnard.screens.modules.explore

import com.briteren.catalog.data.model.CatalogObject
import kotlinx.coroutines.flow.FlowCollector

class PositiveGradeCollector(
    private val collector: FlowCollector<List<CatalogObject>>
) : FlowCollector<List<CatalogObject>> {
    override suspend fun emit(value: List<CatalogObject>) {
        // A null grade counts as 0.0, so ungraded objects are dropped too.
        val positiveGradeObjects = value.filter {
            (it.grade ?: 0.0) > 0.0
        }
        collector.emit(positiveGradeObjects)
    }
}
