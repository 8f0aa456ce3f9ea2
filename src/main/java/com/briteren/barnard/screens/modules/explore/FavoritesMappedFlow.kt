package com.briteren.barnard.screens.modules.explore

import com.briteren.catalog.data.model.CatalogObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FavoritesMappedFlow(
    private val upstream: Flow<CatalogObject>,
    private val list: MutableList<CatalogObject>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(object : FlowCollector<CatalogObject> {
            override suspend fun emit(value: CatalogObject) {
                // Every upstream object is appended to the shared list, duplicates included. What
                // is passed on is add's result, not the object.
                collector.emit(list.add(value))
            }
        })
    }
}
