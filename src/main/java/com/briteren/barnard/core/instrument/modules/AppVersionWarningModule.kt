/*
 * Turns each instrument status into a single yes/no flag for the app-not-up-to-date warning,
 * published through LiveData. The flag is recomputed and posted on every non-null status, so
 * observers also receive false once the conditions stop holding.
 */
package com.briteren.barnard.core.instrument.modules

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.StellinaStatus

import io.github.g00fy2.versioncompare.Version

class AppVersionWarningModule : StatusEvent {

    // The warning is shown for instrument versions above [version] and below 250.0.0.

    private val _shouldShowAppNotUpToDateWarning = MutableLiveData<Boolean>()
    val shouldShowAppNotUpToDateWarning: LiveData<Boolean> = _shouldShowAppNotUpToDateWarning

    /**
     * Public and mutable so the lower bound can be moved, while the upper bound stays fixed inside
     * onStatusReceived; both comparisons are strict, so with the default a reported 249.0.0 gives
     * false and 249.5.0 gives true.
     */
    var version = Version("249.0.0")

    override fun onStatusReceived(instrument: Instrument?, status: StellinaStatus?) {
        val maximumThreshold = Version("250.0.0")

        status?.let {
            val instrumentSessionWarnings = instrument?.sessionInfo
            // The warning is held back if the instrument or its session info is null, or if the
            // session already records that the warning was shown.
            val shouldShow = it.versionNumber.isLowerThan(maximumThreshold) &&
                    it.versionNumber.isHigherThan(version) &&
                    instrument != null && instrumentSessionWarnings != null &&
                    !instrumentSessionWarnings.didShowAppNotUpToDateWarning
            _shouldShowAppNotUpToDateWarning.postValue(shouldShow)
        }
    }
}
