package com.briteren.barnard.screens.modules.explore

import com.briteren.catalog.data.model.CatalogObject
import kotlinx.coroutines.flow.FlowCollector

class RecommendedObjectsCollector(
    private val viewModel: ExploreViewModel
) : FlowCollector<List<CatalogObject>> {
    /**
     * Replaces the view model's recommended objects on every emission, empty lists included.
     */
    override suspend fun emit(value: List<CatalogObject>) {
        viewModel.recommendedObjects.value = value
    }
}
