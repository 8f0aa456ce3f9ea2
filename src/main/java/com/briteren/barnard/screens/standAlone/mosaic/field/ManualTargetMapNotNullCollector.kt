package com.briteren.barnard.screens.standAlone.mosaic.field

import com.briteren.barnard.data.model.OrionManualTarget

import kotlinx.coroutines.flow.FlowCollector

class ManualTargetMapNotNullCollector(
    private val collector: FlowCollector<OrionManualTarget>,
) : FlowCollector<Any?> {

    /**
     * Null values are dropped. A non-null value that is not an OrionManualTarget throws
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        val mappedValue = value as OrionManualTarget?

        mappedValue?.let { safeValue ->
            collector.emit(safeValue)
        }
    }
}
