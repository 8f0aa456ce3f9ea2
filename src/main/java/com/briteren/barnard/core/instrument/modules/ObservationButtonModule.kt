package com.briteren.barnard.core.instrument.modules

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.briteren.barnard.R
import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.StellinaStatus

/**
 * State of an "observe" button: whether an observation (of the current target, or a dark
 * generation) can start now, and the label that tells why not.
 */
class ObservationButtonModule : StatusEvent {

    private val _buttonViewState = MutableLiveData<ButtonViewState>()
    val buttonViewState: LiveData<ButtonViewState> = _buttonViewState

    private var currentTargetId: String? = null
    private var resumableObservation: Boolean = false

    /**
     * The target shown on the screen. While the running observation is of this target the button
     * reads OBSERVING and stays enabled, so a tap opens that observation.
     */
    fun setCurrentTargetId(targetId: String?) {
        currentTargetId = targetId
    }

    /**
     * A resumable observation takes a place in the instrument's capture store, so it cannot start
     * while the store is full.
     */
    fun setResumableObservation(resumable: Boolean) {
        resumableObservation = resumable
    }

    override fun onStatusReceived(instrument: Instrument?, status: StellinaStatus?) {
        _buttonViewState.postValue(getViewState(instrument, status))
    }

    /**
     * Checks run in order and the first match decides.
     */
    fun getViewState(instrument: Instrument?, status: StellinaStatus?): ButtonViewState = when {
        instrument?.connection?.connected != true || status == null ->
            ButtonViewState(ButtonStatus.NOT_CONNECTED, false)
        status.shuttingDown -> ButtonViewState(ButtonStatus.SHUTTING_DOWN, false)
        currentTargetId != null && status.currentObservationOperation?.stopped == false &&
            status.currentObservationOperation?.target?.objectId == currentTargetId ->
            ButtonViewState(ButtonStatus.OBSERVING, true)
        !instrument.connection.connectedAsMaster -> ButtonViewState(ButtonStatus.NOT_IN_CONTROL, false)
        !status.initialized -> ButtonViewState(ButtonStatus.NOT_INITIALIZED, false)
        instrument.shouldUseDark() -> ButtonViewState(ButtonStatus.NO_DARK, false)
        status.hasAnyOperationRunning() -> ButtonViewState(ButtonStatus.BUSY, false)
        resumableObservation &&
            (status.captureStore?.storedCaptures?.size ?: 0) >= instrument.maxResumableObservationStored() ->
            ButtonViewState(ButtonStatus.CONNECTED, false)
        else -> ButtonViewState(ButtonStatus.CONNECTED, instrument.canStartObservation())
    }

    enum class ButtonStatus(@StringRes val btnTextRes: Int) {
        NOT_CONNECTED(R.string.instrument_notConnected),
        SHUTTING_DOWN(R.string.instrument_shuttingDown),
        NOT_IN_CONTROL(R.string.instrument_notInControl),
        NO_DARK(R.string.instrument_noDarkAlert_title),
        NOT_INITIALIZED(R.string.instrument_notInitialized),
        CONNECTED(R.string.startObservation_observe),
        OBSERVING(R.string.instrument_observationInProgress),
        BUSY(R.string.instrument_busy),
    }

    data class ButtonViewState(val status: ButtonStatus, val isEnabled: Boolean) {
        /**
         * True while the instrument is working on the observation this button stands for.
         */
        fun isInProgress(): Boolean = status == ButtonStatus.OBSERVING

        @StringRes
        fun getLabel(): Int = status.btnTextRes

        /** Why the button is disabled, shown beside it; none while it is enabled. */
        @get:StringRes
        val errorMsg: Int?
            get() = if (isEnabled) null else status.btnTextRes
    }
}
