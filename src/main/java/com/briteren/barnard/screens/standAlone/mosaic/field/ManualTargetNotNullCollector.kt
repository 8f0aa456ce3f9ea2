package com.briteren.barnard.screens.standAlone.mosaic.field

import com.briteren.barnard.data.model.OrionManualTarget
import kotlinx.coroutines.flow.FlowCollector

class ManualTargetNotNullCollector(private val collector: FlowCollector<OrionManualTarget>):

    FlowCollector<OrionManualTarget?> {
    /**
     * Null emissions are skipped without any signal; downstream receives only non-null manual
     * targets.
     */
    override suspend fun emit(value: OrionManualTarget?) {
        if (value != null)
            collector.emit(value)
    }
}
