package com.briteren.barnard.screens.modules.explore

import com.briteren.catalog.data.model.CatalogObject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects upstream only when this flow is collected; each upstream list yields exactly one
 * downstream emission.
 */
class SearchInCatalogMapFlow(private val flow: Flow<List<CatalogObject>>) : Flow<List<CatalogObject>> {
    override suspend fun collect(collector: FlowCollector<List<CatalogObject>>) {
        flow.collect(object : FlowCollector<List<CatalogObject>>{
            // Keeps only graded objects, highest grade first.
            override suspend fun emit(value: List<CatalogObject>) {
                collector.emit(value.filter { it.grade ?: 0.0 > 0.0 }.sortedByDescending { it.grade })
            }
        })
    }
}
