package com.briteren.barnard.screens.modules.explore

import com.briteren.catalog.data.entities.Constellation
import kotlinx.coroutines.flow.FlowCollector

class ConstellationsCollector(private val model: ExploreViewModel) :
    FlowCollector<List<Constellation.ConstellationWithStars>> {
    override suspend fun emit(value: List<Constellation.ConstellationWithStars>) {
        // postValue allows emitting off the main thread. Each emission is re-sorted by
        // constellation id.
        model.constellations.postValue(value.sortedBy { it.constellation.id })
    }
}
