package com.briteren.barnard.screens.modules.explore

import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.catalog.data.model.CatalogObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AltitudeRecommendationFlow(
    private val upstream: Flow<List<CatalogObject>>,
    private val observatory: OrionObservatory
) : Flow<List<CatalogObject>> {
    override suspend fun collect(collector: FlowCollector<List<CatalogObject>>) {
        // Each collection wraps the downstream collector, checking altitude against this
        // observatory for every emitted list.
        upstream.collect(AltitudeRecommendationCollector(collector, observatory))
    }
}
