package com.briteren.barnard.screens.modules.explore

import com.briteren.catalog.data.model.CatalogObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GradeSortingFlow(
    private val upstream: Flow<List<CatalogObject>>
) : Flow<List<CatalogObject>> {
    override suspend fun collect(collector: FlowCollector<List<CatalogObject>>) {
        // Every upstream emission produces exactly one sorted emission downstream, possibly empty.
        upstream.collect(GradeSortingCollector(collector))
    }
}
