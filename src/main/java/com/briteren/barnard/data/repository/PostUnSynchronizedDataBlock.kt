package com.briteren.barnard.data.repository

import com.briteren.barnard.data.model.OrionObservatory

internal class PostUnSynchronizedDataBlock(
    private val repository: ObservatoryRepositoryV2
) {
    // Returns null when there is nothing to synchronize.
    suspend operator fun invoke(): Unit? {

        val list = repository.observatoryDao.getObservatoriesUnSynchronize()

        if (list.isEmpty()) return null

        for (observatory in list) {
            // A null parse throws before any request is sent.
            val orionObservatory = repository.moshi.adapter(OrionObservatory::class.java)
                .fromJson(observatory.data)
            repository.userAPIV2.createObservatory(
                token = repository.token,
                userId = repository.userId,
                observatory = orionObservatory!!
            )
            // The row is marked synced only after the request returns, so a failed call leaves it
            // and later rows for another run.
            observatory.synced = true
            repository.observatoryDao.update(observatory)
        }
        return Unit
    }
}
