/*
 * Forwards each emitted observatory response to the repository's four synchronization steps,
 * calling them one after another in the fixed order shown, each suspending call finishing before
 * the next starts.
 */
package com.briteren.barnard.data.repository

import com.briteren.barnard.data.model.response.ObservatoryResponse

import kotlinx.coroutines.flow.FlowCollector

internal class SynchronizeCollector(private val repository: ObservatoryRepositoryV2) : FlowCollector<ObservatoryResponse> {

    override suspend fun emit(value: ObservatoryResponse) {
        repository.synchronizeFromAPI(value)
        repository.synchronizeFromBDD(value)
        repository.postUnSynchronizedData()
        repository.cleanDeletedData()
    }
}
