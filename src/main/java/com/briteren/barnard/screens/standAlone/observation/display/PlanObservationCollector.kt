package com.briteren.barnard.screens.standAlone.observation.display

import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Records the plan observation and its capture on the model before handing it to the capture
 * module.
 */
class PlanObservationCollector(private val model: ObservationDisplayViewModel) : FlowCollector<StellinaObservationOperation> {
    override suspend fun emit(value: StellinaObservationOperation) {
        with(model) {
            lastObservation = value
            lastCapture = value.capture
            instrumentCaptureModule.setPlanObservation(value)
        }
    }
}
