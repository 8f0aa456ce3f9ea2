package com.briteren.barnard.screens.standAlone.mosaic.field

import kotlinx.coroutines.flow.mapNotNull

class InitManualTargetLambda(
    private val model: MosaicFieldViewModel,
    private val manualTargetId: String
) {
    /**
     * Suspends until the manual target flow completes, passing each non-null target to
     * InitManualTargetCollector.
     */
    suspend operator fun invoke() {
        val target = model.getManualTarget(manualTargetId)
        // drop null entries before collecting
        target.mapNotNull { it }.collect(InitManualTargetCollector(model))
    }
}
