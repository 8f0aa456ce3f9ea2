package com.briteren.barnard.data.repository

import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.model.OrionObservatory
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest

/**
 * Receives the current observatory uuid
 */
class CurrentObservatoryCollector(
    private val collector: FlowCollector<OrionObservatory?>,
    private val repository: ObservatoryRepositoryV2,
    private val userLocalDataSource: UserLocalDataSource
) : FlowCollector<String?> {

    /**
     * A null uuid is passed straight to the lookup. The first local observatory, then the
     * server's first observatory, is the fallback.
     */
    override suspend fun emit(value: String?) {
        // first check if the observatory exists
        var observatory = repository.getObservatory(id = value.toString())

        // if not, fall back to another observatory
        if (observatory == null) {
            observatory = repository.observatories.mapLatest(FirstObservatoryMapper()).first()

            // query server as last
            if (observatory == null) {
                observatory = repository.getUserObservatories().observatories.firstOrNull()
            }

            // if found observatory then mark as current
            if (observatory != null) {
                // Stored only when one was found, so an empty local and server list leaves the
                // stored uuid unchanged.
                this.userLocalDataSource.setCurrentObservatory(observatory.id)
            }
        }
        // Null reaches downstream when neither the lookup nor the server list gave an observatory.
        this.collector.emit(value = observatory)
    }
}
