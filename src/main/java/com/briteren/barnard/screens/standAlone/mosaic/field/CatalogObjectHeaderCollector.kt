package com.briteren.barnard.screens.standAlone.mosaic.field

import com.briteren.catalog.data.model.CatalogObject
import kotlinx.coroutines.flow.FlowCollector

class CatalogObjectHeaderCollector(private val model: MosaicFieldViewModel):

    FlowCollector<CatalogObject> {

    /**
     * The header uses localeTitle, else localeName; the path is then requested from the object's
     * coordinates and orientation.
     */
    override suspend fun emit(value: CatalogObject) {
        model._headerViewState.postValue(value.localeTitle ?: value.localeName)
        model.getPath(value.rightAscension, value.declination, value.orientation)
    }
}
