package com.briteren.barnard.screens.standAlone.mosaic.field

class CatalogObjectTargetLambda(private val model: MosaicFieldViewModel, private val catalogObjectId: String):

    suspend () -> Unit {
    /**
     * Suspends for as long as the catalog object flow keeps emitting.
     */
    override suspend fun invoke() {
        CatalogObjectNotNullFlow(model.getCatalogObject(catalogObjectId))
            .collect(CatalogObjectHeaderCollector(model))
    }
}
