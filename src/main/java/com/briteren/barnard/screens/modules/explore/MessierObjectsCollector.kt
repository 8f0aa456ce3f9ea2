package com.briteren.barnard.screens.modules.explore

import com.briteren.catalog.data.model.CatalogObject
import kotlinx.coroutines.flow.FlowCollector

class MessierObjectsCollector(private val model: ExploreViewModel) :
    FlowCollector<List<CatalogObject>> {
    override suspend fun emit(value: List<CatalogObject>) {
        // This assigns the value directly, unlike the postValue collectors, so it must run on the
        // main thread.
        model.catalogUpdate.value = ExploreViewModel.CatalogResult(
            success = true,
            data = value,
            error = null
        )
    }
}
