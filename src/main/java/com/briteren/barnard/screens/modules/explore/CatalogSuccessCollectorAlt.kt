package com.briteren.barnard.screens.modules.explore

import com.briteren.catalog.data.model.CatalogObject
import kotlinx.coroutines.flow.FlowCollector

/**
 * Success handler
 */
class CatalogSuccessCollectorAlt(
    private val viewModel: ExploreViewModel
) : FlowCollector<List<CatalogObject>> {
    override suspend fun emit(value: List<CatalogObject>) {
        // Same result as CatalogSuccessCollector: success true, the received list, no error, even
        // if empty.
        viewModel.catalogUpdate.value = ExploreViewModel.CatalogResult(
            true,
            value,
            null
        )
    }
}
