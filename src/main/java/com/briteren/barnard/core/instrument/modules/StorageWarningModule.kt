/*
 * Posts a low-storage warning flag on every non-null status for Vespera instruments whose session
 * has not yet shown it.
 */
package com.briteren.barnard.core.instrument.modules

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.StellinaStatus

class StorageWarningModule : StatusEvent {

    /**
     * Compared strictly against available data storage in whatever unit the status reports, so
     * exactly 500000 does not warn.
     */
    private val MINIMUM_STORAGE_WARNING = 500_000L

    private val _shouldShowStorageWarning = MutableLiveData<Boolean>()
    val shouldShowStorageWarning: LiveData<Boolean> = _shouldShowStorageWarning

    override fun onStatusReceived(instrument: Instrument?, status: StellinaStatus?) {
        status?.let {
            val internalStorage = it.storage.data.available
            // Non-Vespera instruments, or a null instrument or session info, always yield false.
            val shouldShow = instrument?.isVespera == true && internalStorage < MINIMUM_STORAGE_WARNING &&
                    instrument != null && instrument.sessionInfo != null &&
                    !instrument.sessionInfo!!.didShowStorageWarning
            _shouldShowStorageWarning.postValue(shouldShow)
        }
    }
}
