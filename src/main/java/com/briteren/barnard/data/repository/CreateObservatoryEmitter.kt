/*
 * Serves as a flow body: it inserts the held observatory through the repository with isSync set to
 * false, then emits one Unit.
 */
package com.briteren.barnard.data.repository

import com.briteren.barnard.data.model.OrionObservatory
import kotlinx.coroutines.flow.FlowCollector

/** A use-case that creates a new observatory */
class CreateObservatoryEmitter(
        private val repository: ObservatoryRepositoryV2,
        private val observatory: OrionObservatory
) : suspend (FlowCollector<Unit>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Unit>) {
        this.repository.insertObservatory(
            remoteModel = this.observatory,
            isSync = false
        )
        // Reached only after the insert returns without throwing, so a collector can take this
        // Unit as the signal that the insert finished.
        collector.emit(value = Unit)
    }
}
