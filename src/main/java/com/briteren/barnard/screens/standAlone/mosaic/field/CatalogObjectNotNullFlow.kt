package com.briteren.barnard.screens.standAlone.mosaic.field

import com.briteren.catalog.data.model.CatalogObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Acts like filterNotNull on source, typed as non-null CatalogObject for the header collector.
 */
class CatalogObjectNotNullFlow(private val source: Flow<CatalogObject?>):

    Flow<CatalogObject> {
    override suspend fun collect(collector: FlowCollector<CatalogObject>) {
        source.collect(CatalogObjectNotNullCollector(collector))
    }
}
