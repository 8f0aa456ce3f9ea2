package com.briteren.barnard.screens.standAlone.observation.display

import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Records the stored observation and its capture on the model before passing it on as resumable.
 */
class StoredCaptureCollector(private val model: ObservationDisplayViewModel) : FlowCollector<StellinaObservationOperation> {
    override suspend fun emit(value: StellinaObservationOperation) {
        with(model) {
            lastObservation = value
            lastCapture = value.capture
            instrumentCaptureModule.setResumableObservation(value)
        }
    }
}
