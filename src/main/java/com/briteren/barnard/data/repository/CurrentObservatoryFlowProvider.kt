/*
 * Builds the current-observatory flow: it takes the stored current uuid as a flow from the local
 * data source and wraps it in a CurrentObservatoryFlow that shares the same repository and data
 * source.
 */
package com.briteren.barnard.data.repository

import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.model.OrionObservatory
import kotlinx.coroutines.flow.Flow

/**
 * Returns a flow to the current observatory.
 */
class CurrentObservatoryFlowProvider(
        private val userLocalDataSource: UserLocalDataSource,
        private val repository: ObservatoryRepositoryV2
) : () -> Flow<OrionObservatory?> {

    override fun invoke(): Flow<OrionObservatory?> {
        val currentObservatoryUUIDAsFlow = this.userLocalDataSource.getCurrentObservatoryUuidAsFlow()

        // No lookup happens until the returned flow is collected; only the uuid flow is obtained
        // when invoke is called.
        return CurrentObservatoryFlow(
                source = currentObservatoryUUIDAsFlow,
                repository = this.repository,
                userLocalDataSource = this.userLocalDataSource
        )
    }
}
