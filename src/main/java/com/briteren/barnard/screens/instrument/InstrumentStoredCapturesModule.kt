/*
 * Mirrors the capture store's list of stored captures from each status into a LiveData view state,
 * with no filtering or comparison against the previous list.
 */
package com.briteren.barnard.screens.instrument

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.models.status.operations.StellinaCaptureStore

class InstrumentStoredCapturesModule: StatusEvent {
    data class InstrumentStoredCapturesViewState(val storedCaptures: List<StellinaCaptureStore.StellinaStoredCapture>)

    private val _instrumentStoredCapturesViewState : MutableLiveData<InstrumentStoredCapturesViewState> = MutableLiveData()
    val instrumentStoredCapturesViewState : LiveData<InstrumentStoredCapturesViewState> = _instrumentStoredCapturesViewState

    override fun onStatusReceived(instrument: Instrument?, status: StellinaStatus?) {
        // A null status or a missing store posts an empty list, so observers always get a list and
        // an absent store clears the previous one.
        _instrumentStoredCapturesViewState.postValue(
            InstrumentStoredCapturesViewState(
                status?.captureStore?.storedCaptures ?: emptyList()
            ))
    }
}
