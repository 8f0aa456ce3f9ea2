/*
 * Decodes each stored observatory entity's data JSON into an OrionObservatory with the
 * repository's Moshi instance, then emits the decoded list downstream in the same order; an empty
 * input emits an empty list.
 */
package com.briteren.barnard.data.repository

import com.briteren.barnard.data.datasource.local.entities.Observatory
import com.briteren.barnard.data.model.OrionObservatory
import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts the response flow into an observatory flow.
 */
class ObservatoryListCollector(
        private val collector: FlowCollector<List<OrionObservatory>>,
        private val repository: ObservatoryRepositoryV2
) : FlowCollector<List<Observatory>> {
    override suspend fun emit(value: List<Observatory>) {
        this.collector.emit(
            value = value
                .map {
                    // An adapter is requested for each element; if fromJson returns null, the !!
                    // throws NullPointerException and no list is emitted.
                    this.repository.moshi.adapter<OrionObservatory>(OrionObservatory::class.java)
                        .fromJson(it.data)!!
                }
        )
    }
}
