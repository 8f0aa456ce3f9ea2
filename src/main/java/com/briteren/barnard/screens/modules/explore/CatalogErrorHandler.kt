package com.briteren.barnard.screens.modules.explore

/**
 * Publishes a failed catalog result carrying the error.
 */
class CatalogErrorHandler(
    private val viewModel: ExploreViewModel
) {
    fun handle(e: Throwable) {
        // Failure result: success flag false, no objects, error attached.
        viewModel.catalogUpdate.value = ExploreViewModel.CatalogResult(false, null, e)
    }
}
