package com.briteren.barnard.screens.standAlone.observation.display

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.InternalBattery
import com.briteren.instruments.sdk.models.status.StellinaStatus

/**
 * The warnings that stay shown during the observation, read from each status with the limits of
 * the battery and storage warning modules: under 6% of battery while not charging, a battery
 * alert, and under 500 000 of available storage.
 */
class InstrumentUiWarningModule : StatusEvent {
    private val _warningViewState = MutableLiveData<List<ObservationWarnings>>(emptyList())
    val warningViewState: LiveData<List<ObservationWarnings>> = _warningViewState

    override fun onStatusReceived(instrument: Instrument?, status: StellinaStatus?) {
        status ?: return
        val warnings = mutableListOf<ObservationWarnings>()
        status.internalBattery?.let { battery ->
            if (battery.chargeLevel < 6 && battery.chargeStatus != InternalBattery.ChargeStatus.CHARGING) {
                warnings.add(ObservationWarnings.LOW_BATTERY)
            }
            if ((battery.chargeAlert ?: InternalBattery.ChargeAlert.NONE) != InternalBattery.ChargeAlert.NONE) {
                warnings.add(ObservationWarnings.BATTERY_TEMPERATURE)
            }
        }
        if (status.storage.data.available < 500_000L) {
            warnings.add(ObservationWarnings.STORAGE_FULL)
        }
        _warningViewState.postValue(warnings)
    }
}
