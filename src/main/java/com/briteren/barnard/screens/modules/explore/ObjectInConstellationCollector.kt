package com.briteren.barnard.screens.modules.explore

import com.briteren.catalog.data.model.CatalogObject
import kotlinx.coroutines.flow.FlowCollector

class ObjectInConstellationCollector(private val model: ExploreViewModel) :
    FlowCollector<List<CatalogObject>> {
    override suspend fun emit(value: List<CatalogObject>) {
        // postValue allows emitting off the main thread. Several posts before dispatch may
        // collapse into the last one.
        model.catalogUpdate.postValue(ExploreViewModel.CatalogResult(
            success = true,
            data = value,
            error = null
        ))
    }
}
