/*
 * Reports the id of the running sun observation, or else of the running regular observation,
 * together with the index of its last CAPTURE step. Finished observations in previousOperations
 * are not considered, so no value is posted once nothing is running.
 */
package com.briteren.barnard.screens.instrument

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation

class InstrumentObservationStepModule: StatusEvent {
    data class ObservationStep(val observationId: String, val captureStep: Int)

    private val _observationCaptureStep : MutableLiveData<ObservationStep> = MutableLiveData()
    val observationCaptureStep : LiveData<ObservationStep> = _observationCaptureStep

    override fun onStatusReceived(instrument: Instrument?, status: StellinaStatus?) {
        val currentOperation = status?.currentSunObservationOperation ?: status?.currentObservationOperation
        val steps = currentOperation?.steps?.size ?: 0
        // Stays 0 when no step is a capture, so 0 means either no capture step or a capture at
        // index 0.
        var captureStep = 0
        // index of the last capture step
        for (index in 0 until steps) {
            if (currentOperation?.steps?.get(index)?.type == StellinaObservationOperation.StellinaObservationStepType.CAPTURE) {
                captureStep = index
            }
        }
        currentOperation?.let {
            _observationCaptureStep.postValue(ObservationStep(it.id, captureStep))
        }
    }
}
