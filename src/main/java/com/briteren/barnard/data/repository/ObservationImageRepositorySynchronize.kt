package com.briteren.barnard.data.repository

internal suspend fun ObservationImageRepository.synchronize() {
    // If invokeCall yields null, nothing is collected and no sync step runs.
    invokeCall {
        fetchSavedObservations()
    }?.collect(ObservationImageRepositoryResponseCollector(this))
}
