/*
 * Turns the instrument's status reports into Compose state for the hub and sends the hub's
 * commands to the instrument repository. Each non-null status goes through update, which
 * recomputes in one pass the arm state, filter, storage, sensor strings, resumable count, enabled
 * settings, status card and main button. Connection and master changes arrive separately and set
 * only connected and control, or reset the card and buttons on a disconnect, and the next status
 * overwrites them. The command methods launch coroutines and set no field, so the hub changes only
 * when a later status or connection event comes in.
 */
package com.briteren.barnard.ui.companion

import android.content.Context
import android.text.format.Formatter

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.briteren.barnard.R
import com.briteren.barnard.core.instrument.BaseInstrumentViewModel
import com.briteren.barnard.core.instrument.modules.ObservationButtonModule
import com.briteren.barnard.core.instrument.operationCheck.AutoInitLauncher
import com.briteren.barnard.core.instrument.operationCheck.InstrumentOperationChecker
import com.briteren.barnard.data.model.event.ConnexionEvent
import com.briteren.barnard.data.model.event.SdkEvent
import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.barnard.data.repository.ObservatoryRepository
import com.briteren.barnard.data.repository.UpdateRepository
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.barnard.domain.usecase.FormatInstrumentVersionUseCase
import com.briteren.barnard.domain.usecase.FormatTemperatureUseCase
import com.briteren.barnard.ui.companion.InstrumentSettings.Setting
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.InstrumentFilter
import com.briteren.instruments.sdk.models.status.InstrumentModel
import com.briteren.instruments.sdk.models.status.InstrumentModelSettings
import com.briteren.instruments.sdk.models.status.InternalBattery
import com.briteren.instruments.sdk.models.status.StellinaSettings
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.models.status.StellinaStorage
import com.briteren.instruments.sdk.models.status.StellinaUpdateStatus
import com.briteren.instruments.sdk.repository.open
import com.briteren.instruments.sdk.repository.park
import com.briteren.instruments.sdk.repository.requestShutdown
import com.briteren.instruments.utils.StellinaFeaturesVersion

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlin.math.roundToInt

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * State and commands of the instrument hub (status, arm, main action, sensors, widgets) and of the
 * screens opened from it (control, darks). Values are Compose state, read during composition.
 */
@HiltViewModel
class CompanionViewModel @Inject constructor(
    private val observatoriesRepository: ObservatoryRepository,
    private val userRepository: UserRepository,
    private val instrumentOperationChecker: InstrumentOperationChecker,
    private val updateRepository: UpdateRepository,
    private val formatInstrumentVersionUseCase: FormatInstrumentVersionUseCase,
    private val formatTemperatureUseCase: FormatTemperatureUseCase,
) : BaseInstrumentViewModel(), ConnexionEvent, StatusEvent {

    /**
     * Listed in modules so it gets the same SDK events as this view model.
     */
    val darkOperationButton = ObservationButtonModule()

    /**
     * Builds a new list on each read, with this view model first and the dark button module
     * second.
     */
    override val modules: List<SdkEvent>
        get() = listOf(this, darkOperationButton)

    /**
     * Null until the first status; the widget checks, toggleArmStatus and stopObservation all read
     * this last status.
     */
    var status: StellinaStatus? by mutableStateOf(null)
        private set
    /**
     * Null until the first status, and a disconnect before any status leaves it null.
     */
    var instrumentStatus: InstrumentStatus? by mutableStateOf(null)
        private set
    var connected: Boolean by mutableStateOf(false)
        private set
    var control: Control by mutableStateOf(Control(false))
        private set
    var armState: ArmState by mutableStateOf(ArmState.Parked)
        private set
    /**
     * Starts as the default (open Wi-Fi, enabled, arm disabled), and goes back to it on a
     * disconnect or whenever no connected instrument is known.
     */
    var actionButtonsState: ActionButtonsState by mutableStateOf(ActionButtonsState())
        private set
    var sensors: Sensors by mutableStateOf(Sensors())
        private set
    var filter: InstrumentFilter by mutableStateOf(InstrumentFilter.NONE)
        private set
    var storage: StellinaStorage.StellinaStorageSpace? by mutableStateOf(null)
        private set
    /**
     * Zero of zero until the first status.
     */
    var resumableObservations: ResumableObservations by mutableStateOf(ResumableObservations(0, 0))
        private set
    var instrumentSettings: List<Setting<*>> by mutableStateOf(emptyList())
        private set

    data class Control(val isMaster: Boolean)

    data class InstrumentStatus(
        val name: String,
        val state: InstrumentState,
        val version: String,
        val model: InstrumentModel?,
    )

    data class Sensors(
        val temperature: String? = null,
        val humidity: String? = null,
        val internalBattery: InternalBattery? = null,
    )

    /**
     * count is the captures the instrument has stored, max how many it can keep.
     */
    data class ResumableObservations(val count: Int, val max: Int)

    enum class ArmState { Open, Parked }

    /**
     * When several operations run at once, the order of the cases in stateOf picks the one shown.
     */
    enum class InstrumentState {
        Disconnected,
        NotInitialized,
        ClosingArm,
        OpeningArm,
        Observing,
        Initializing,
        Initialized,
        PlanMyNight,
        Busy,
    }

    /**
     * Asks for a fresh status, and shows the last known one until it arrives.
     */
    fun startListening(): Job = launch {
        // When both instruments exist, the repository's is applied last and wins, since update
        // replaces every field.
        currentInstrument?.let { update(it, it.status) }
        instrumentRepository.currentInstrument?.let { update(it, it.status) }
        instrumentRepository.getStatus()
    }

    /**
     * A reconnect only sets the flag; the card keeps its Disconnected state until the next status
     * brings a fresh one.
     */
    override fun connexionChanged(connected: Boolean) {
        this.connected = connected
        if (!connected) {
            // The copy keeps the name, version and model, so the card still identifies the
            // instrument.
            instrumentStatus = instrumentStatus?.copy(state = InstrumentState.Disconnected)
            actionButtonsState = ActionButtonsState()
        }
    }

    override fun masterChanged(isMaster: Boolean) {
        control = Control(isMaster)
    }

    override fun onStatusReceived(instrument: Instrument?, status: StellinaStatus?) {
        // A null status is ignored, so the hub keeps showing the previous one.
        if (status == null) return
        update(instrument, status)
    }

    private fun update(instrument: Instrument?, status: StellinaStatus) {
        // Taken from the instrument, not from connexionChanged: a null instrument gives
        // disconnected and no control even with a status.
        val connected = instrument?.connection?.connected == true
        this.status = status
        this.connected = connected
        control = Control(instrument?.connection?.connectedAsMaster == true)
        // The same parked test picks canOpen or canPark for the arm button and open or park in
        // toggleArmStatus.
        armState = if (status.isParked()) ArmState.Parked else ArmState.Open
        filter = status.filter
        storage = storageOf(status)
        sensors = Sensors(
            temperature = status.sensors?.temperature?.let {
                // The value is rounded after conversion, so 21.6 in the formatted unit shows as 22
                // followed by that unit; a humidity of 47.5 shows as "48%". The top-level battery
                // wins over the one in sensors.
                val temperature = formatTemperatureUseCase(it)
                "${temperature.value.roundToInt()}${temperature.unit}"
            },
            humidity = status.sensors?.humidity?.let { "${it.roundToInt()}%" },
            internalBattery = status.internalBattery ?: status.sensors?.internalBattery,
        )
        // Zero stored when the status has no capture store, and a max of zero without an
        // instrument.
        resumableObservations = ResumableObservations(
            status.captureStore?.storedCaptures?.size ?: 0,
            instrument?.maxResumableObservationStored() ?: 0
        )
        instrumentSettings = enabledSettings(status)
        // The name falls back to telescopeId when there is no settings block or no telescope name.
        instrumentStatus = InstrumentStatus(
            name = status.settings?.telescopeName ?: status.telescopeId,
            state = stateOf(connected, status),
            version = status.version,
            model = status.model,
        )
        actionButtonsState = actionButtonsOf(instrument, status)
    }

    /**
     * The first true case wins: a status with both a park and an observation operation shows
     * ClosingArm, and a disconnect hides everything else.
     */
    private fun stateOf(connected: Boolean, status: StellinaStatus): InstrumentState = when {
        !connected -> InstrumentState.Disconnected
        status.currentParkOperation != null -> InstrumentState.ClosingArm
        status.currentOpenOperation != null -> InstrumentState.OpeningArm
        status.currentPlanOperation != null -> InstrumentState.PlanMyNight
        status.currentObservationOperation != null || status.currentSunObservationOperation != null ->
            InstrumentState.Observing
        status.currentAutoInitOperation != null -> InstrumentState.Initializing
        // Catches running operations that none of the cases above name.
        status.hasAnyOperationRunning() -> InstrumentState.Busy
        status.initialized -> InstrumentState.Initialized
        else -> InstrumentState.NotInitialized
    }

    /**
     * The first matching case decides the main button, in the order of the companion card of the
     * space center, except that an update is offered only once control is held and nothing runs.
     */
    private fun actionButtonsOf(instrument: Instrument?, status: StellinaStatus): ActionButtonsState {
        // With no instrument or no connection, the button falls back to the default open Wi-Fi
        // state.
        if (instrument == null || !instrument.connection.connected) return ActionButtonsState()
        // Computed once, so the arm button's enabled state is the same in every case below, even
        // while shutting down.
        val arm = if (status.isParked()) instrument.canOpen() else instrument.canPark()
        // Passes no format argument, so none of these labels takes one.
        fun state(resId: Int, action: ActionButtonsState.Action, enabled: Boolean) =
            ActionButtonsState(resId, null, action, enabled, arm)
        val update = status.update
        return when {
            status.shuttingDown -> state(R.string.instrument_shuttingDown, ActionButtonsState.Action.Nothing, false)
            // An UPLOAD state shows uploading; any other state that isn't IDLE shows installing,
            // both disabled.
            update != null && update.state != StellinaUpdateStatus.StellinaUpdateState.IDLE -> state(
                if (update.state == StellinaUpdateStatus.StellinaUpdateState.UPLOAD) R.string.instrument_uploadingUpdate
                else R.string.instrument_installingUpdate,
                ActionButtonsState.Action.Nothing, false
            )
            instrument.blocked -> state(R.string.instrument_canNotControl, ActionButtonsState.Action.Nothing, false)
            // Ahead of the operation cases, so a client without control sees take control even
            // while an observation runs.
            !instrument.connection.connectedAsMaster ->
                state(R.string.instrument_takeControl, ActionButtonsState.Action.TakeControl, instrument.canTakeControl())
            status.currentPlaylistOperation != null ->
                state(R.string.abort, ActionButtonsState.Action.StopPlaylist, instrument.canStopPlaylist())
            status.currentPlanOperation != null ->
                state(R.string.abort, ActionButtonsState.Action.StopPlanMyNight, instrument.canStopPlan())
            status.currentAutoInitOperation != null ->
                state(R.string.abort, ActionButtonsState.Action.StopAutoInit, instrument.canStopAutoInit())
            status.currentObservationOperation != null ->
                state(R.string.abort, ActionButtonsState.Action.StopObservation, instrument.canStopObservation())
            status.currentSunObservationOperation != null ->
                state(R.string.abort, ActionButtonsState.Action.StopObservation, instrument.canStopSunObservation())
            status.hasAnyOperationRunning() -> state(R.string.instrument_busy, ActionButtonsState.Action.Nothing, false)
            // With a bundled version number of 30 and an instrument at 28, this offers the update,
            // even on an instrument that isn't initialized.
            updateRepository.getBundleVersion(status.model) > status.versionNumber ->
                state(R.string.instrument_installUpdate, ActionButtonsState.Action.Update, true)
            // Auto init is offered only once a current observatory exists.
            !status.initialized && observatoriesRepository.getCurrentObservatory() == null ->
                state(R.string.instrument_noObservatory, ActionButtonsState.Action.Nothing, false)
            !status.initialized ->
                state(R.string.instrument_initialize, ActionButtonsState.Action.StartAutoInit, instrument.canStartAutoInit())
            else -> state(R.string.instrument_initialized, ActionButtonsState.Action.Nothing, false)
        }
    }

    /**
     * Settings of the model that are switched on, with the defaults of the settings screen when
     * the status has no settings block.
     */
    private fun enabledSettings(status: StellinaStatus): List<Setting<*>> =
        (status.model?.activeSettings ?: emptyList()).mapNotNull { setting ->
            when (setting) {
                // Keeps the model's order. Without a settings block, live focus and HDR count as
                // on and full resolution, darks and dithering as off; 5 GHz Wi-Fi comes from the
                // network block and is off without one.
                InstrumentModelSettings.LIVE_FOCUS -> Setting.LIVE_FOCUS.takeIf { status.settings?.enableLiveFocus ?: true }
                InstrumentModelSettings.FULL_RESOLUTION -> Setting.FULL_RESOLUTION.takeIf { status.settings?.enableFullResolution ?: false }
                InstrumentModelSettings.HDR_BACKGROUND -> Setting.HDR_BACKGROUND.takeIf { status.settings?.enableHdrBackground ?: true }
                InstrumentModelSettings.DARKS -> Setting.DARK_MODE.takeIf { status.settings?.enableDarkUsage ?: false }
                InstrumentModelSettings.WIFI_5GHZ -> Setting.WIFI_5GHZ.takeIf { status.network?.use5GHz() ?: false }
                InstrumentModelSettings.DITHERING -> Setting.DITHERING.takeIf { status.settings?.enableDithering ?: false }
            }
        }

    /**
     * Stellina saves to a USB key (none plugged in gives null); the Vespera family to its own
     * data storage.
     */
    private fun storageOf(status: StellinaStatus): StellinaStorage.StellinaStorageSpace? =
        if (status.model == InstrumentModel.stellina) status.storage.usb else status.storage.data

    /** The hub's name for [storage]. */
    @JvmName("getStorageSpace")
    fun getStorage(): StellinaStorage.StellinaStorageSpace? = storage

    /**
     * Null until a status with a settings block arrives.
     */
    fun getStorageSettings(): StellinaSettings? = status?.settings

    /**
     * Sizes are reported in kilobytes: "used / size".
     */
    fun getStorageSpaceString(context: Context, storage: StellinaStorage.StellinaStorageSpace): String {
        // With a size of 64,000,000 and 16,000,000 available, 48,000,000,000 and 64,000,000,000
        // bytes go to the formatter. Multiplying by the Long 1000L keeps the product in Long.
        val usedStorage = storage.size - storage.available
        return "${Formatter.formatShortFileSize(context, usedStorage * 1000L)} / ${Formatter.formatShortFileSize(context, storage.size * 1000L)}"
    }

    /**
     * The version of the update bundled for that model, formatted for display.
     */
    fun getBundledVersionNumber(model: InstrumentModel?): String =
        formatInstrumentVersionUseCase(updateRepository.getBundleVersion(model))

    // region widgets of the hub
    fun shouldShowStorageWidget(): Boolean = status != null

    /**
     * Shown when the model has any settings, even when none is switched on and instrumentSettings
     * is empty.
     */
    fun shouldShowInstrumentSettingsWidget(): Boolean = status?.model?.activeSettings?.isNotEmpty() == true

    fun shouldShowStoredCapturesWidget(): Boolean = status?.captureStore != null

    /**
     * Follows the model's settings list, not whether darks are switched on.
     */
    fun shouldShowDarkMode(): Boolean = status?.model?.activeSettings?.contains(InstrumentModelSettings.DARKS) == true

    /**
     * False until a status arrives.
     */
    fun shouldShowExpertModeWidget(): Boolean =
        status?.let { it.versionNumber >= StellinaFeaturesVersion.expertMode } == true

    /**
     * Disabled, though shown, when the status has no space, such as a Stellina without a USB key.
     */
    fun shouldDisabledStorageWidget(): Boolean = storage == null

    /**
     * Storage settings can be changed only while this client holds control.
     */
    fun shouldDisabledStorageSettingsWidget(): Boolean = !control.isMaster
    // endregion

    fun canRequestShutdown(): Boolean = currentInstrument?.canRequestShutdown() == true

    /**
     * False while no instrument is current.
     */
    fun canStopPlan(): Boolean = currentInstrument?.canStopPlan() == true

    // region commands
    fun toggleArmStatus(): Job = launch {
        // With no status yet, the test is false and park is requested.
        if (status?.isParked() == true) instrumentRepository.open() else instrumentRepository.park()
    }

    fun tryStartAutoInit(listener: InstrumentOperationChecker.CheckOperationListener) {
        // Builds a new launcher on each call, bound to this view model.
        AutoInitLauncher(instrumentOperationChecker, this, listener).launch()
    }

    /**
     * generateDark completes first; the listener then receives its success flag once.
     */
    fun startDarksAcquisition(responseListener: (Boolean) -> Unit): Job = launch {
        // If generateDark throws, the listener is never called.
        flowOf(instrumentRepository.generateDark())
            .collect { response -> responseListener.invoke(response.success) }
    }

    /**
     * Stops the running observation, or the sun observation when that is what runs.
     */
    fun stopObservation(): Job = launch {
        // An observation that runs is stopped even if a sun observation runs too; with neither
        // running, or no status, stopObservation is called.
        if (status?.currentObservationOperation == null && status?.currentSunObservationOperation != null) {
            instrumentRepository.stopSunObservation()
        } else {
            instrumentRepository.stopObservation()
        }
    }

    fun stopAutoInit(): Job = launch { instrumentRepository.stopAutoInit() }

    fun stopPlaylist(): Job = launch { instrumentRepository.stopPlaylist() }

    /** Failures propagate to the launch's handler. */
    fun stopPlan(): Job = launch { instrumentRepository.stopPlan() }

    /**
     * Control changes reach the hub through masterChanged or the next status, not here.
     */
    fun takeControl(): Job = launch { instrumentRepository.takeControl() }

    fun releaseControl(): Job = launch { instrumentRepository.releaseControl() }

    fun requestShutdown(): Job = launch { instrumentRepository.requestShutdown() }
    // endregion
}
