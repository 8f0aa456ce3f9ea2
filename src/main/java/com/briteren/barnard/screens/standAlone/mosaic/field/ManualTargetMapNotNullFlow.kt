package com.briteren.barnard.screens.standAlone.mosaic.field

import com.briteren.barnard.data.model.OrionManualTarget

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Exposes an untyped flow as OrionManualTarget items without nulls. Each collect re-collects the
 * source.
 */
class ManualTargetMapNotNullFlow(
    private val flow: Flow<Any?>
) : Flow<OrionManualTarget> {

    override suspend fun collect(collector: FlowCollector<OrionManualTarget>) {
        flow.collect(ManualTargetMapNotNullCollector(collector))
    }
}
