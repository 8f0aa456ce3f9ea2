package com.briteren.barnard.screens.modules.explore

import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.catalog.data.model.CatalogObject
import kotlinx.coroutines.flow.FlowCollector

class AltitudeRecommendationCollector(
    private val collector: FlowCollector<List<CatalogObject>>,
    private val observatory: OrionObservatory
) : FlowCollector<List<CatalogObject>> {
    override suspend fun emit(value: List<CatalogObject>) {
        val altitudeFiltered = value.filter { obj ->
            val altitude = obj.calculateHorizontalCoordinate(observatory).altitude
            // Both bounds are inclusive: altitude 21.0 or 79.0 passes, 20.9 does not.
            altitude >= 21.0 && altitude <= 79.0
        }

        // Descending sort puts null grades last; at most ten objects are emitted.
        val topRecommended = altitudeFiltered
            .sortedByDescending { it.grade }
            .take(10)

        collector.emit(topRecommended)
    }
}
