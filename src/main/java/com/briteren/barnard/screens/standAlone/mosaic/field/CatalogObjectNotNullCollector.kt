package com.briteren.barnard.screens.standAlone.mosaic.field

import com.briteren.catalog.data.model.CatalogObject
import kotlinx.coroutines.flow.FlowCollector

class CatalogObjectNotNullCollector(private val collector: FlowCollector<CatalogObject>):

    FlowCollector<CatalogObject?> {
    /**
     * Null emissions are skipped without any signal; downstream receives only non-null catalog
     * objects.
     */
    override suspend fun emit(value: CatalogObject?) {
        if (value != null)
            collector.emit(value)
    }
}
