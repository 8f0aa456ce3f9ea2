/*
 * Presents a flow of nullable observatories as a non-null flow by sending its values through the
 * null-filtering collector.
 */
package com.briteren.barnard.screens.modules.planmynight.graphplan

import com.briteren.barnard.data.model.OrionObservatory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlanMyNightNotNullFlow(
    private val source: Flow<OrionObservatory?>
) : Flow<OrionObservatory> {
    override suspend fun collect(collector: FlowCollector<OrionObservatory>) {
        // Each collect call collects the source again through a new wrapper around the given
        // collector.
        source.collect(PlanMyNightNotNullCollector(collector))
    }
}
