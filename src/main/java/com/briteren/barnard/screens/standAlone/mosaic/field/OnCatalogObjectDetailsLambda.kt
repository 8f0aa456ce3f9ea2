package com.briteren.barnard.screens.standAlone.mosaic.field

class OnCatalogObjectDetailsLambda(
    private val model: MosaicFieldViewModel,
    private val objectId: String
) {
    /**
     * Suspends for as long as the catalog object flow keeps emitting.
     */
    suspend operator fun invoke() {
        model.getCatalogObject(objectId).collect(ObjectDetailsCollector(model))
    }
}
