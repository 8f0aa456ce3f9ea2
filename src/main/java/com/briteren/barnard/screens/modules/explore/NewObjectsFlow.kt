package com.briteren.barnard.screens.modules.explore

import com.briteren.catalog.data.model.CatalogObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewObjectsFlow(
    private val upstream: Flow<List<CatalogObject>>,
    private val model: ExploreViewModel
) : Flow<List<CatalogObject>> {
    override suspend fun collect(collector: FlowCollector<List<CatalogObject>>) {
        upstream.collect(object : FlowCollector<List<CatalogObject>> {
            override suspend fun emit(value: List<CatalogObject>) {
                // Keep only graded objects added in the most recent app version, best grade first
                val latestVersion = value.maxByOrNull {
                    // Versions are compared through getVersionNumber, not by string order. An
                    // empty list gives null and an empty result.
                    model.getVersionNumber(it.appVersion)
                }?.appVersion
                val result = value
                    .filter { it.appVersion == latestVersion && (it.grade ?: 0.0) > 0.0 }
                    .sortedByDescending { it.grade }
                collector.emit(result)
            }
        })
    }
}
