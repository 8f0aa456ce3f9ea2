/*
 * Fetches remote observations and, for each result, updates storage, merges, uploads pending rows
 * and deletes marked ones, in that order.
 */
package com.briteren.barnard.data.repository

internal suspend fun ObservationImageRepository.synchronize() {
    // A null result skips every later step.
    invokeCall {
        fetchSavedObservations()
    }?.collect { value ->
        updateStorage(value.usedStorage)
        updateFromAPI(value)
        synchronizeFromAPI(value)
        sendUnSynchronizedData()
        deleteMarkedData()
    }
}
