/*
 * Copies the model and filter from each non-null status into a fresh InstrumentState and posts it.
 * No other logic is applied.
 */
package com.briteren.barnard.core.instrument.modules

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.InstrumentFilter
import com.briteren.instruments.sdk.models.status.InstrumentModel
import com.briteren.instruments.sdk.models.status.StellinaStatus

class InstrumentModule: StatusEvent {

    private val _instrumentState = MutableLiveData<InstrumentState>()
    val instrumentState: LiveData<InstrumentState> = _instrumentState

    override fun onStatusReceived(instrument: Instrument?, status: StellinaStatus?) {
        status?.let {
            val newState = InstrumentState(
                model = it.model,
                filter = it.filter
            )
            // A new state is posted on every status even when it equals the previous one.
            _instrumentState.postValue(newState)
        }
    }

    /**
     * The defaults apply only when a state is built without arguments; onStatusReceived passes
     * both fields, so null values from the status come through unchanged.
     */
    data class InstrumentState(
        val model: InstrumentModel? = InstrumentModel.vespera,
        val filter: InstrumentFilter? = InstrumentFilter.NONE
    )
}
