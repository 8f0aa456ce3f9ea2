package com.briteren.barnard.screens.standAlone.mosaic.field

import com.briteren.barnard.data.model.OrionManualTarget
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Acts like filterNotNull: each collect re-collects source and forwards only non-null targets.
 */
class ManualTargetNotNullFlow(private val source: Flow<OrionManualTarget?>):

    Flow<OrionManualTarget> {

    override suspend fun collect(collector: FlowCollector<OrionManualTarget>) {
        source.collect(ManualTargetNotNullCollector(collector))
    }
}
