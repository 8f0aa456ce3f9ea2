/*
 * Wraps the instrument model reported in each status in a view state and posts it, so observers
 * can follow which model is connected.
 */
package com.briteren.barnard.screens.instrument

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.InstrumentModel
import com.briteren.instruments.sdk.models.status.StellinaStatus

class InstrumentTypeModule: StatusEvent {
    data class InstrumentViewState(val instrument: InstrumentModel?)

    private val _instrumentViewState : MutableLiveData<InstrumentViewState> = MutableLiveData()
    val instrumentViewState : LiveData<InstrumentViewState> = _instrumentViewState

    override fun onStatusReceived(instrument: Instrument?, status: StellinaStatus?) {
        // Posts even when the model is null, so observers get a state holding null rather than
        // keeping the last model.
        _instrumentViewState.postValue(InstrumentViewState(status?.model))
    }
}
