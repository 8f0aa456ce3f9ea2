package com.briteren.barnard.screens.modules.explore

import com.briteren.catalog.data.model.CatalogObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps only the catalog objects with a positive grade.
 */
class PositiveGradeFlow(
    private val upstream: Flow<List<CatalogObject>>
) : Flow<List<CatalogObject>> {
    override suspend fun collect(collector: FlowCollector<List<CatalogObject>>) {
        // Every upstream list is filtered as it arrives; a list with no positive grades still
        // emits, empty.
        upstream.collect(PositiveGradeCollector(collector))
    }
}
