/*
 * Gives the repository a callable entry point that wraps a flow of stored Observatory batches in
 * an ObservatoriesFlow tied to that repository.
 */
package com.briteren.barnard.data.repository

import com.briteren.barnard.data.datasource.local.entities.Observatory
import com.briteren.barnard.data.model.OrionObservatory
import kotlinx.coroutines.flow.Flow

internal class ObservatoriesTransform(
    private val repository: ObservatoryRepositoryV2
) {
    operator fun invoke(flow: Flow<List<Observatory>>): Flow<List<OrionObservatory>> {

        return ObservatoriesFlow(
            sourceFlow = flow,
            repository = repository
        )
    }
}
