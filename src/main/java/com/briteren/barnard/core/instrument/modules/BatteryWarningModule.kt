/*
 * Turns each status into two independent warning flags, one for a low battery and one for a
 * battery charge alert, each published through its own LiveData. Both are posted on every non-null
 * status, including false values. Each is limited to Vespera instruments whose session has not yet
 * shown that warning.
 */
package com.briteren.barnard.core.instrument.modules

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.InternalBattery
import com.briteren.instruments.sdk.models.status.StellinaStatus

class BatteryWarningModule : StatusEvent {

    /**
     * The comparison is strict, so a reported 5 can raise the warning and 6 cannot.
     */
    private val BATTERY_THRESHOLD = 6 // 6% of battery

    private val _shouldShowBatteryWarning = MutableLiveData<Boolean>()
    val shouldShowBatteryWarning: LiveData<Boolean> = _shouldShowBatteryWarning

    private val _shouldShowBatteryTemperatureAlert = MutableLiveData<Boolean>()
    val shouldShowBatteryTemperatureAlert: LiveData<Boolean> = _shouldShowBatteryTemperatureAlert

    override fun onStatusReceived(instrument: Instrument?, status: StellinaStatus?) {
        status?.let {
            // If the status has no battery info, the defaults are 50, OFF and NONE, so neither
            // warning can fire.
            val batteryChargeLevel = it.internalBattery?.chargeLevel ?: 50
            val chargeStatus = it.internalBattery?.chargeStatus ?: InternalBattery.ChargeStatus.OFF
            val chargeAlert = it.internalBattery?.chargeAlert ?: InternalBattery.ChargeAlert.NONE

            // The low-battery warning is suppressed while the status reports CHARGING, however low
            // the level.
            val shouldShowBatteryWarning = instrument?.isVespera == true &&
                    batteryChargeLevel < BATTERY_THRESHOLD &&
                    chargeStatus != InternalBattery.ChargeStatus.CHARGING &&
                    instrument != null &&
                    instrument.sessionInfo != null &&
                    !instrument.sessionInfo!!.didShowBatteryWarning

            _shouldShowBatteryWarning.postValue(shouldShowBatteryWarning)

            // Any charge alert other than NONE is enough; the charge level and charge status play
            // no part here.
            val shouldShowBatteryTemperatureAlert = instrument?.isVespera == true &&
                    chargeAlert != InternalBattery.ChargeAlert.NONE &&
                    instrument != null &&
                    instrument.sessionInfo != null &&
                    !instrument.sessionInfo!!.didShowBatteryTemperatureWarning

            _shouldShowBatteryTemperatureAlert.postValue(shouldShowBatteryTemperatureAlert)

        }

    }

}
