package com.briteren.barnard.data.repository

import com.briteren.barnard.data.datasource.local.entities.Observatory
import com.briteren.barnard.data.model.OrionObservatory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collect call collects sourceFlow anew and passes every upstream list through
 * UserObservatoriesCollector to the given collector.
 */
internal class UserObservatoriesFlow(
    private val sourceFlow: Flow<List<Observatory>>,
    private val repository: ObservatoryRepositoryV2
) : Flow<List<OrionObservatory>> {

    override suspend fun collect(collector: FlowCollector<List<OrionObservatory>>) {
        sourceFlow.collect(
            UserObservatoriesCollector(
                downstream = collector,
                repository = repository
            )
        )
    }
}
