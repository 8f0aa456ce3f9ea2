package com.briteren.barnard.screens.standAlone.observation.display

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.briteren.barnard.R

/**
 * Warnings shown beside the observation menu; error marks the ones that put the capture at
 * risk.
 */
enum class ObservationWarnings(
    @StringRes val title: Int,
    @StringRes val messageRes: Int,
    @DrawableRes val iconId: Int,
    val error: Boolean,
) {
    LOW_BATTERY(R.string.instrument_lowBatteryAlert_title, R.string.instrument_lowBatteryAlert_message, R.drawable.ic_battery_10, true),
    BATTERY_TEMPERATURE(R.string.instrument_batteryTemperatureAlert_title, R.string.instrument_batteryTemperatureAlert_message, R.drawable.ic_battery_hot, true),
    STORAGE_FULL(R.string.observation_storageFull, R.string.observation_storageFullMessage, R.drawable.ic_storage, false),
}
