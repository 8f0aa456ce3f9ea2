package com.briteren.barnard.screens.modules.explore

class CatalogErrorRecovery(
    private val viewModel: ExploreViewModel
) {
    /**
     * Publishes the same failed result as CatalogErrorHandler: false, no objects, the error.
     */
    fun handle(e: Throwable) {
        viewModel.catalogUpdate.value = ExploreViewModel.CatalogResult(
            false,
            null,
            e
        )
    }
}
