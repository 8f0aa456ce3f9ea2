/*
 * Presents a flow of stored Observatory batches as a flow of parsed OrionObservatory lists; no
 * work happens until collect is called.
 */
package com.briteren.barnard.data.repository

import com.briteren.barnard.data.datasource.local.entities.Observatory
import com.briteren.barnard.data.model.OrionObservatory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ObservatoriesFlow(
    private val sourceFlow: Flow<List<Observatory>>,
    private val repository: ObservatoryRepositoryV2
) : Flow<List<OrionObservatory>> {

    override suspend fun collect(collector: FlowCollector<List<OrionObservatory>>) {
        // Each call to collect subscribes to the source anew and suspends until it completes, with
        // every batch parsed by an ObservatoriesCollector.
        sourceFlow.collect(
            ObservatoriesCollector(
                downstream = collector,
                repository = repository
            )
        )
    }
}
