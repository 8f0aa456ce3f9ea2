/*
 * Shows an instrument's settings to the UI as LiveData and sends changes back to the instrument.
 * Status events reach onStatusReceived, which stores the latest status and turns the model's
 * active settings into a Content state. A disconnect replaces that state with NotConnected.
 * setSetting launches a coroutine that sets the in-progress flag and sends a one-field settings or
 * network update through the repository. The flag is cleared only when the next status or
 * connection event arrives. getInstrumentSettingFrom reads the stored status, so onStatusReceived
 * must have stored one before it is called.
 */
package com.briteren.barnard.ui.companion

import com.briteren.instruments.sdk.repository.updateSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.briteren.barnard.core.instrument.BaseInstrumentViewModel
import com.briteren.barnard.data.model.event.ConnexionEvent
import com.briteren.barnard.data.model.event.SdkEvent
import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.barnard.ui.companion.InstrumentSettings.Setting
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.InstrumentModelSettings
import com.briteren.instruments.sdk.models.status.StellinaNetwork
import com.briteren.instruments.sdk.models.status.StellinaSettings
import com.briteren.instruments.sdk.models.status.StellinaStatus

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class InstrumentSettingsViewModel @Inject constructor() : BaseInstrumentViewModel(), StatusEvent, ConnexionEvent {

    /**
     * Set only when a status with a non-null model arrives. Reading it earlier, through
     * getInstrumentSettingFrom, throws UninitializedPropertyAccessException.
     */
    private lateinit var lastStatus: StellinaStatus

    // holds the current settings state
    private val _instrumentSettings = MutableLiveData<SettingsState>()

    // the externally accessible LiveData property to the settings state
    val instrumentSettings: LiveData<SettingsState> = _instrumentSettings

    // true while a settings update is in progress
    val hasRequestInProgress = MutableLiveData(false)

    /**
     * The list holds only this instance, which implements both StatusEvent and ConnexionEvent.
     */
    override val modules: List<SdkEvent>
        get() = listOf(this)

    override fun onStatusReceived(instrument: Instrument?, status: StellinaStatus?) {
        // Cleared on every status, even a null one, so the end of a pending update is signalled by
        // the next status rather than by the repository call.
        hasRequestInProgress.postValue(false)
        // A null status or model posts an empty Content list, not NotConnected, and leaves
        // lastStatus unchanged.
        status?.model?.let {
            lastStatus = status

            // The list follows the order of the model's activeSettings, so settings the model does
            // not list never appear. If the status has no settings block, live focus and HDR
            // background fall back to true and the others to false. For example, activeSettings of
            // [DARKS, LIVE_FOCUS] with null settings gives dark mode off and then live focus on.
            val settings = it.activeSettings.mapNotNull { setting ->
                when (setting) {
                    InstrumentModelSettings.LIVE_FOCUS -> Setting.LIVE_FOCUS.toInstrumentSetting(
                        status.settings?.enableLiveFocus ?: true
                    )

                    InstrumentModelSettings.FULL_RESOLUTION -> Setting.FULL_RESOLUTION.toInstrumentSetting(
                        status.settings?.enableFullResolution ?: false
                    )

                    InstrumentModelSettings.HDR_BACKGROUND -> Setting.HDR_BACKGROUND.toInstrumentSetting(
                        status.settings?.enableHdrBackground ?: true
                    )

                    InstrumentModelSettings.DARKS -> Setting.DARK_MODE.toInstrumentSetting(
                        status.settings?.enableDarkUsage ?: false
                    )

                    // The band comes from the network section, not from settings.
                    InstrumentModelSettings.WIFI_5GHZ -> Setting.WIFI_5GHZ.toInstrumentSetting(
                        status.network?.use5GHz() ?: false
                    )

                    InstrumentModelSettings.DITHERING -> Setting.DITHERING.toInstrumentSetting(
                        status.settings?.enableDithering ?: false
                    )
                }
            }
            _instrumentSettings.postValue(
                SettingsState.Content(
                    settings
                )
            )
        } ?: run {
            _instrumentSettings.postValue(
                SettingsState.Content(
                    emptyList()
                )
            )
        }
    }

    /**
     * Rebuilds one setting from lastStatus using the same fallbacks as onStatusReceived.
     * ALGO_HDR_BACKGROUND is handled only here and in setSetting.
     */
    fun getInstrumentSettingFrom(setting: Setting<*>): InstrumentSettings<*> {
        return when (setting) {
            is Setting.LIVE_FOCUS -> Setting.LIVE_FOCUS.toInstrumentSetting(
                lastStatus.settings?.enableLiveFocus ?: true
            )

            is Setting.FULL_RESOLUTION -> Setting.FULL_RESOLUTION.toInstrumentSetting(
                lastStatus.settings?.enableFullResolution ?: false
            )

            is Setting.HDR_BACKGROUND -> Setting.HDR_BACKGROUND.toInstrumentSetting(
                lastStatus.settings?.enableHdrBackground ?: true
            )

            is Setting.DARK_MODE -> Setting.DARK_MODE.toInstrumentSetting(
                lastStatus.settings?.enableDarkUsage ?: false
            )

            is Setting.WIFI_5GHZ -> Setting.WIFI_5GHZ.toInstrumentSetting(
                lastStatus.network?.use5GHz() ?: false
            )

            is Setting.DITHERING -> Setting.DITHERING.toInstrumentSetting(
                lastStatus.settings?.enableDithering ?: false
            )

            Setting.ALGO_HDR_BACKGROUND -> Setting.ALGO_HDR_BACKGROUND.toInstrumentSetting(
                lastStatus.settings?.algoHdrBackground ?: ""
            )
        }
    }

    /**
     * The value must match the setting: a Boolean for every case except ALGO_HDR_BACKGROUND, which
     * is converted with toString. Any other type throws ClassCastException inside the coroutine
     * after the flag has already been set. Each update carries only the one field being changed.
     */
    fun setSetting(setting: Setting<*>, value: Any): Job = launch {
        hasRequestInProgress.postValue(true)
        when (setting) {
            Setting.LIVE_FOCUS -> {
                instrumentRepository.updateSettings(
                    StellinaSettings(
                        enableLiveFocus = value as Boolean
                    )
                )
            }

            Setting.FULL_RESOLUTION -> {
                instrumentRepository.updateSettings(
                    StellinaSettings(
                        enableFullResolution = value as Boolean
                    )
                )
            }

            Setting.HDR_BACKGROUND -> {
                instrumentRepository.updateSettings(
                    StellinaSettings(
                        enableHdrBackground = value as Boolean
                    )
                )
            }

            Setting.ALGO_HDR_BACKGROUND -> {
                instrumentRepository.updateSettings(
                    StellinaSettings(
                        algoHdrBackground = value.toString()
                    )
                )
            }

            Setting.WIFI_5GHZ -> {
                // Wi-Fi goes through updateNetwork instead of updateSettings. True maps to
                // BAND_5_GHZ and false to BAND_2_4_GHZ.
                instrumentRepository.updateNetwork(
                    StellinaNetwork(
                        if (value as Boolean) "BAND_5_GHZ" else "BAND_2_4_GHZ"
                    )
                )
            }

            Setting.DARK_MODE -> {
                instrumentRepository.updateSettings(
                    StellinaSettings(
                        enableDarkUsage = value as Boolean
                    )
                )
            }

            Setting.DITHERING -> {
                instrumentRepository.updateSettings(
                    StellinaSettings(
                        enableDithering = value as Boolean
                    )
                )
            }
        }
    }

    /**
     * Replays the cached status of the current instrument through onStatusReceived. With no
     * instrument or no status, nothing is posted and the state stays as it was.
     */
    fun fetchSettings() {
        // reuse the status already known for the current instrument
        currentInstrument?.status?.let {
            onStatusReceived(
                currentInstrument,
                it
            )
        }
    }

    // marks the settings as not connected when the instrument is disconnected
    override fun connexionChanged(connected: Boolean) {
        // Cleared on both connect and disconnect. After a reconnect the previous state stays until
        // a status arrives.
        hasRequestInProgress.postValue(false)

        if (connected) return
        _instrumentSettings.postValue(SettingsState.NotConnected)
    }

    /**
     * Master changes do not affect the settings state.
     */
    override fun masterChanged(isMaster: Boolean) {}

    /**
     * Content may hold an empty list, which differs from NotConnected.
     */
    sealed class SettingsState {
        data object NotConnected : SettingsState()
        data class Content(val settings: List<InstrumentSettings<*>>) : SettingsState()
    }
}
