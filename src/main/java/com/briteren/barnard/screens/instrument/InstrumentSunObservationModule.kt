/*
 * Publishes the current sun mode operation, or else the last finished one, while no regular
 * observation is running.
 */
package com.briteren.barnard.screens.instrument

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.models.status.operations.StellinaSunModeOperation

class InstrumentSunObservationModule : StatusEvent {
    private val _sunObservationViewState : MutableLiveData<StellinaSunModeOperation> = MutableLiveData()
    val sunObservationViewState : LiveData<StellinaSunModeOperation> = _sunObservationViewState

    override fun onStatusReceived(instrument: Instrument?, status: StellinaStatus?) {
        // While a regular observation runs, nothing is posted and observers keep the last sun mode
        // value.
        if (status?.currentObservationOperation == null) {
            (status?.currentSunModeOperation ?: status?.previousOperations?.sunMode)?.let {
                _sunObservationViewState.postValue(it)
            }
        }
    }
}
