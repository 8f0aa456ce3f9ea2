package com.briteren.barnard.screens.modules.explore

import com.briteren.catalog.data.model.CatalogObject
import kotlinx.coroutines.flow.FlowCollector

class NewObjectsCollector(private val model: ExploreViewModel) :
    FlowCollector<List<CatalogObject>> {
    override suspend fun emit(value: List<CatalogObject>) {
        // Direct assignment means this must be collected on the main thread.
        model.newObjects.value = value
    }
}
