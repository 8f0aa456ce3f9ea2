package com.briteren.barnard.screens.modules.explore

import com.briteren.catalog.data.model.CatalogObject

import kotlinx.coroutines.flow.FlowCollector

class SearchInCatalogCollector(
    private val viewModel: ExploreViewModel
) : FlowCollector<List<CatalogObject>>{
    override suspend fun emit(value: List<CatalogObject>) {
        // Each emission overwrites catalogUpdate, so only the latest list remains.
        viewModel.catalogUpdate.value = ExploreViewModel.CatalogResult(true, value, null)
    }
}
