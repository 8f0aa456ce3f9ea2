package com.briteren.barnard.ui.companion

import androidx.annotation.StringRes

import com.briteren.barnard.R

/**
 * The two buttons of the instrument hub: the arm button (open / park) and the main action button,
 * whose label, action and enabled state follow the instrument's status.
 *
 * @param mainActionButtonResArg format argument of the label, when it has one
 */
data class ActionButtonsState(
    @StringRes val mainActionButtonResId: Int = R.string.instrument_openWifiSettings,
    val mainActionButtonResArg: String? = null,
    val action: Action = Action.OpenWifi,
    private val mainActionButtonEnabled: Boolean = true,
    private val armButtonEnabled: Boolean = false,
) {
    fun isMainActionButtonEnabled(): Boolean = mainActionButtonEnabled

    fun isArmButtonEnabled(): Boolean = armButtonEnabled

    enum class Action {
        Nothing,
        StopObservation,
        StartAutoInit,
        StopAutoInit,
        StopPlanMyNight,
        TakeControl,
        Update,
        OpenWifi,
        StopPlaylist,
    }
}
