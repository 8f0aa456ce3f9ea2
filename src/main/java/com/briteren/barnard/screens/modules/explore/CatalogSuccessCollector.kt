package com.briteren.barnard.screens.modules.explore

import com.briteren.catalog.data.model.CatalogObject
import kotlinx.coroutines.flow.FlowCollector

/**
 * Publishes a successful catalog result with the received objects.
 */
class CatalogSuccessCollector(
    private val viewModel: ExploreViewModel
) : FlowCollector<List<CatalogObject>> {
    override suspend fun emit(value: List<CatalogObject>) {
        // The error slot stays null on success; an empty list still counts as success.
        viewModel.catalogUpdate.value = ExploreViewModel.CatalogResult(
            true,
            value,
            null
        )
    }
}
