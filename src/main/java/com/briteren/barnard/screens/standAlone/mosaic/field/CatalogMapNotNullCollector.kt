package com.briteren.barnard.screens.standAlone.mosaic.field

import com.briteren.catalog.data.model.CatalogObject

import kotlinx.coroutines.flow.FlowCollector

class CatalogMapNotNullCollector(
    private val collector: FlowCollector<CatalogObject>,
) : FlowCollector<Any?> {

    /**
     * Null values are dropped. A non-null value that is not a CatalogObject throws
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        val mappedValue = value as CatalogObject?

        mappedValue?.let { safeValue ->
            collector.emit(safeValue)
        }
    }
}
