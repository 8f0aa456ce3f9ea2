package com.briteren.barnard.screens.standAlone.mosaic.field

import com.briteren.catalog.data.model.CatalogObject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Exposes an untyped flow as CatalogObject items without nulls. Each collect re-collects the
 * source.
 */
class CatalogMapNotNullFlow(
    private val flow: Flow<Any?>
) : Flow<CatalogObject> {

    override suspend fun collect(collector: FlowCollector<CatalogObject>) {
        flow.collect(CatalogMapNotNullCollector(collector))
    }
}
