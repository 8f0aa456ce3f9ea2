/*
 * Adapts a flow of Int ids into a flow of per-id Observatory flows by passing each id through a
 * SpecialCollector.
 */
package com.briteren.barnard.data.repository

import com.briteren.barnard.data.datasource.local.entities.Observatory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialFlow(
    private val sourceFlow: Flow<Int>,
    private val repository: ObservatoryRepositoryV2
) : Flow<Flow<List<Observatory>>> {

    override suspend fun collect(collector: FlowCollector<Flow<List<Observatory>>>) {

        // The inner flows are only emitted to the collector here, never collected, so querying
        // starts only when the receiver collects them.
        sourceFlow.collect(
            SpecialCollector(
                downstream = collector,
                repository = repository
            )
        )
    }
}
