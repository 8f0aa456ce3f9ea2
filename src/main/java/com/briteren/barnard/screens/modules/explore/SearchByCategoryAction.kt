package com.briteren.barnard.screens.modules.explore

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class SearchByCategoryAction(
    private val category: String?,
    private val viewModel: ExploreViewModel,
){
    // Without a category the whole catalog is listed; only graded objects are kept, best grade first.
    suspend operator fun invoke(){
        // A null grade counts as 0.0, so ungraded objects are dropped; the sort is stable, so
        // equal grades keep the repository's order.
        category?.also { catalog ->
            flowOf(viewModel.catalogRepository.getObjectsFromCategory(catalog))
                .map { it.filter { catalogObject -> (catalogObject.grade ?: 0.0) > 0.0 }.sortedByDescending { catalogObject ->  catalogObject.grade } }
                .catch(SearchByCategoryErrorHandler(viewModel))
                .collect(SearchByCategoryCollector(viewModel))
        } ?: kotlin.run {
            // With no category, results and errors go to the Null handler and collector.
            flowOf(viewModel.catalogRepository.getAllObjectsInCatalog())
                .map { it.filter { catalogObject -> (catalogObject.grade ?: 0.0) > 0.0 }.sortedByDescending { catalogObject ->  catalogObject.grade } }
                .catch(SearchByCategoryNullErrorHandler(viewModel))
                .collect(SearchByCategoryNullCollector(viewModel))
        }
    }
}
