package com.briteren.barnard.screens.modules.explore

class ObjectInConstellationErrorHandler(private val model: ExploreViewModel) {
    fun handle(e: Throwable) {
        // Failures share the catalogUpdate channel with successes, with null data.
        model.catalogUpdate.postValue(ExploreViewModel.CatalogResult(
            success = false,
            data = null,
            error = e
        ))
    }
}
