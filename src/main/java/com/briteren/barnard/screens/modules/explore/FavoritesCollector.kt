package com.briteren.barnard.screens.modules.explore

import com.briteren.catalog.data.model.CatalogObject
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class FavoritesCollector(
    private val list: MutableList<CatalogObject>,
    private val model: ExploreViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        Timber.d(list.toString())
        // The flag is ignored. A sorted copy of the shared list is posted each time, so the order
        // follows ids.
        model.favoritesObjects.postValue(list.sortedBy { it.id }.toMutableList())
    }
}
