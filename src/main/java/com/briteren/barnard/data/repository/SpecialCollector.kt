/*
 * For each numeric id it receives, emits downstream the DAO flow from getUserObservatoriesFlow for
 * that id, so the items it sends on are themselves flows.
 */
package com.briteren.barnard.data.repository

import com.briteren.barnard.data.datasource.local.entities.Observatory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialCollector<T>(
    private val downstream: FlowCollector<Flow<List<Observatory>>>,
    private val repository: ObservatoryRepositoryV2
): FlowCollector<T> {
    override suspend fun emit(value: T) {

        // Any Number is narrowed with toInt, so a Long 7 becomes the Int 7.
        val id = (value as Number).toInt()

        downstream.emit(
            repository.observatoryDao.getUserObservatoriesFlow(id)
        )
    }
}
