package com.briteren.barnard.data.repository

import com.briteren.barnard.data.model.response.ObservatoryResponse

internal class BddSynchronizer(
    private val repository: ObservatoryRepositoryV2,
    private val response: ObservatoryResponse
) {

    suspend fun run() {
        response.observatories.forEach { monitor ->
            if (repository.observatoryDao.getAllUserObservatories(repository.userId).none { it.id == monitor.id.toString() }) {
                repository.insertObservatory(monitor, true)
            }
        }
    }
}
