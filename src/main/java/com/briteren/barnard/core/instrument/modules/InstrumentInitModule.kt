/*
 * Publishes the auto-init operation that the instrument reports among its previous operations. It
 * listens to both status and connection events: a status can only set the value, and a disconnect
 * clears it to null.
 */
package com.briteren.barnard.core.instrument.modules

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.briteren.barnard.data.model.event.ConnexionEvent
import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.models.status.operations.StellinaAutoInitOperation

class InstrumentInitModule : StatusEvent, ConnexionEvent {

    private val _currentAutoInitId = MutableLiveData<StellinaAutoInitOperation?>()
    val currentAutoInitId: LiveData<StellinaAutoInitOperation?> = _currentAutoInitId

    override fun onStatusReceived(instrument: Instrument?, status: StellinaStatus?) {
        status?.let {
            // Publish the previous auto-init operation once the instrument reports it is initialized
            if (it.previousOperations.autoInit != null && status.initialized) {
                // A status that is uninitialized or has no auto-init leaves the last published
                // value in place instead of clearing it.
                _currentAutoInitId.postValue(it.previousOperations.autoInit)
            }
        }
    }

    override fun connexionChanged(connected: Boolean) {
        if (!connected) {
            // Clearing on disconnect means a later connection reports nothing until a new
            // initialized status arrives.
            _currentAutoInitId.postValue(null)
        }
    }

    /**
     * Required by ConnexionEvent; master changes do not affect the published value.
     */
    override fun masterChanged(isMaster: Boolean) {
        // Nothing to do
    }

}
