package com.briteren.barnard.data.repository

import com.briteren.barnard.data.model.response.observations.ObservationsResponse
import kotlinx.coroutines.flow.FlowCollector

internal class ObservationImageRepositoryResponseCollector(
    private val repository: ObservationImageRepository,
) : FlowCollector<ObservationsResponse> {
    /**
     * Server state is applied locally before unsynchronized data is pushed and marked rows are
     * deleted. Each step finishes before the next.
     */
    override suspend fun emit(value: ObservationsResponse) {
        repository.updateStorage(value.usedStorage)
        repository.updateFromAPI(value)
        repository.synchronizeFromAPI(value)
        repository.sendUnSynchronizedData()
        repository.deleteMarkedData()
    }
}
