/*
 * Wraps a flow of current observatory uuids so that collecting it yields observatories. Each uuid
 * from the source goes to a CurrentObservatoryCollector, which looks the uuid up in the
 * repository, falls back to another observatory when none is found, and forwards the result
 * downstream.
 */
package com.briteren.barnard.data.repository

import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.model.OrionObservatory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow wrapper that receives the current observatory uuid and gets the observatory
 */
class CurrentObservatoryFlow(
    private val source: Flow<String?>,
    private val repository: ObservatoryRepositoryV2,
    private val userLocalDataSource: UserLocalDataSource
) : Flow<OrionObservatory?> {

    override suspend fun collect(collector: FlowCollector<OrionObservatory?>) {
        // A new collector is built for each collect call, so separate collections share only the
        // repository and the data source.
        this.source
            .collect(
                collector = CurrentObservatoryCollector(
                    collector = collector,
                    repository = this.repository,
                    userLocalDataSource = this.userLocalDataSource
                )
            )
    }
}
