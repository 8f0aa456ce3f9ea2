/*
 * Turns instrument connector callbacks into three LiveData streams: connection state, master
 * connection state and instrument status. The connector calls the listener methods. Each one logs
 * the event under the instrument log type and posts the value to its private MutableLiveData,
 * which is exposed as read-only LiveData. The ViewModel registers itself as the listener from init
 * and unregisters in onCleared, so updates flow only while it is alive.
 */
package com.briteren.barnard.ui.component.widget

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.briteren.core.LogType
import com.briteren.instruments.sdk.InstrumentConnector
import com.briteren.instruments.sdk.models.InstrumentConnectorListener
import com.briteren.instruments.sdk.models.status.StellinaStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import timber.log.Timber

/**
 * Forwards connector callbacks to LiveData for the UI, and connects once, when this ViewModel is
 * created, until it is cleared.
 */
@HiltViewModel
class InstrumentConnectorViewModel @Inject constructor(private val instrumentConnector: InstrumentConnector)
    : ViewModel(),
    InstrumentConnectorListener{

    init {
        // The ViewModel passes itself, so the connector calls the overridden listener methods
        // below.
        instrumentConnector.connect(this)
    }

    override fun onCleared() {
        // Removes the listener registered in init before the ViewModel is torn down.
        instrumentConnector.disconnect(this)
        super.onCleared()
    }

    private val _connectionDidChanged = MutableLiveData<Boolean>()
    val connectionDidChanged: LiveData<Boolean> = _connectionDidChanged
    override fun connectedDidChange(connected: Boolean) {
        Timber.d(LogType.INSTRUMENT.log("connectedDidChange $connected"))
        // postValue works from any thread and delivers on the main thread. If several values are
        // posted before delivery, only the last one reaches observers.
        _connectionDidChanged.postValue(connected)
    }

    private val _connectedAsMaster = MutableLiveData<Boolean>()
    val connectedAsMaster: LiveData<Boolean> = _connectedAsMaster

    override fun connectedAsMasterDidChange(connectedAsMaster: Boolean) {
        Timber.d(LogType.INSTRUMENT.log("connectedAsMaster $connectedAsMaster"))
        _connectedAsMaster.postValue(connectedAsMaster)
    }

    private val _instrumentStatut = MutableLiveData<StellinaStatus>()
    val instrumentStatut: LiveData<StellinaStatus> = _instrumentStatut

    override fun statusDidChange(status: StellinaStatus?) {
        Timber.d(LogType.INSTRUMENT.log("statusDidChange $status"))
        // A null status is posted as is, so observers of instrumentStatut can receive null.
        _instrumentStatut.postValue(status)
    }
}
