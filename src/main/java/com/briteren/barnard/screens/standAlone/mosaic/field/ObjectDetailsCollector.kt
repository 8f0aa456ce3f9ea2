package com.briteren.barnard.screens.standAlone.mosaic.field

import com.briteren.catalog.data.model.CatalogObject

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each emitted catalog object into the object detail view state.
 */
class ObjectDetailsCollector(
    private val model: MosaicFieldViewModel
) : FlowCollector<CatalogObject?> {

    override suspend fun emit(value: CatalogObject?) {
        model._objectDetailViewState.emit(value!!)
    }
}
