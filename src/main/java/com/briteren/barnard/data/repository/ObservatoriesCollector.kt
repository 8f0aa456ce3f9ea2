/*
 * Turns each emitted batch of stored Observatory rows into OrionObservatory objects by parsing
 * each row's data string as JSON with the repository's Moshi instance, then emits the parsed list
 * downstream.
 */
package com.briteren.barnard.data.repository

import com.briteren.barnard.data.datasource.local.entities.Observatory
import com.briteren.barnard.data.model.OrionObservatory
import kotlinx.coroutines.flow.FlowCollector

internal class ObservatoriesCollector<T>(
    private val downstream: FlowCollector<List<OrionObservatory>>,
    private val repository: ObservatoryRepositoryV2
) : FlowCollector<T> {

    override suspend fun emit(value: T){
        val list = value as List<Observatory>

        // Order is kept one-for-one, so an empty batch emits an empty list.
        downstream.emit(
            list.map {
                repository.moshi.adapter(
                    OrionObservatory::class.java
                ).fromJson(it.data)!!
            }
        )
    }
}
