/*
 * Signals an unknown filter through a SingleLiveEvent, posting only when the status filter has
 * flagError set and the session has not yet shown the unknown-filter notice.
 */
package com.briteren.barnard.core.instrument.modules

import androidx.lifecycle.LiveData

import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.barnard.utils.tools.SingleLiveEvent
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.StellinaStatus

class UnknowFilterModule : StatusEvent {

    private val _filterUnkowDetected = SingleLiveEvent<Boolean>()
    val filterUnkowDetected: LiveData<Boolean> = _filterUnkowDetected

    override fun onStatusReceived(instrument: Instrument?, status: StellinaStatus?) {
        status?.let {
            val filter = it.filter
            filter?.let { filter ->
                if (instrument != null && instrument.sessionInfo != null
                    && !instrument.sessionInfo!!.didShowUnknowFilter && filter.flagError
                ) {
                    // The posted value is always true, because flagError has just been checked; a
                    // false value is never sent, so observers see no reset.
                    _filterUnkowDetected.postValue(filter.flagError)
                }
            }
        }
    }

}
