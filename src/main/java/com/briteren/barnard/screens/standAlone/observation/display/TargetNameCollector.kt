package com.briteren.barnard.screens.standAlone.observation.display

import com.briteren.catalog.data.model.CatalogObject
import kotlinx.coroutines.flow.FlowCollector

class TargetNameCollector(private val model: ObservationDisplayViewModel) : FlowCollector<CatalogObject?> {

    override suspend fun emit(value: CatalogObject?) {
        model.target = value
        // A null target posts an empty name, which clears the displayed name.
        model._pointingObjectName.postValue(value?.localeName ?: "")
    }
}
