package com.briteren.barnard.data.repository

import com.briteren.barnard.data.model.response.ObservatoryResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

internal class SynchronizeBlock(private val repository: ObservatoryRepositoryV2) {

    /**
     * The request runs when invoke is called, not when the returned single-value flow is
     * collected.
     */
    suspend operator fun invoke(): Flow<ObservatoryResponse> =
        flowOf(
            repository.userAPIV2.getObservatories(
                token = repository.token,
                userId = repository.userId
            ),
        )
}
