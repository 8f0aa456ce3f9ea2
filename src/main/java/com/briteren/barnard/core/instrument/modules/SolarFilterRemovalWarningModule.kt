/*
 * Derives the filter-removal warning flag from the current sun-mode operation of each status. A
 * status without such an operation posts nothing and leaves the last value in place.
 */
package com.briteren.barnard.core.instrument.modules

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.StellinaStatus

class SolarFilterRemovalWarningModule : StatusEvent {

    private val _shouldShowFilterRemovalWarning = MutableLiveData<Boolean>()
    val shouldShowFilterRemovalWarning: LiveData<Boolean> = _shouldShowFilterRemovalWarning

    override fun onStatusReceived(instrument: Instrument?, status: StellinaStatus?) {
        status?.let {
            val sunOperation = it.currentSunModeOperation
            sunOperation?.let { sunMode ->
                val shouldShow = sunMode.eclipse == false &&
                        (sunMode.meanSafetyTimeout ||
                        (sunMode.filterDetectionSafetyTimeout == true && instrument != null && instrument.sessionInfo != null && !instrument.sessionInfo!!.didShowSunWarning))
                _shouldShowFilterRemovalWarning.postValue(shouldShow)
            }
        }
    }
}
