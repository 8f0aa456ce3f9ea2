/*
 * Turns instrument statuses into an auto-init state and the running operation for the screen.
 * Nothing is posted until startListening is called. From then on, each non-null status from
 * onStatusChange and each disconnection from onConnectChange updates the state. startListening
 * itself either reports NotConnected or replays the current status.
 */
package com.briteren.barnard.screens.standAlone.autoInit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.briteren.barnard.core.instrument.BaseInstrumentViewModel
import com.briteren.barnard.data.model.event.SdkEvent
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.models.status.operations.StellinaAutoInitOperation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Follows the instrument's auto-initialisation: the running operation while there is one, then
 * the outcome read from the previous operations.
 */
@HiltViewModel
class AutoInitViewModel @Inject constructor() : BaseInstrumentViewModel() {
    /**
     * Empty, so this view model registers no SDK event modules of its own.
     */
    override val modules: List<SdkEvent> = listOf()

    enum class AutoInitState {
        Idle,
        InProgress,
        Failed,
        Successful,
        NotConnected,
    }

    private val _autoInitState = MutableLiveData(AutoInitState.Idle)
    val autoInitState: LiveData<AutoInitState> = _autoInitState

    private val _autoInitOperation = MutableLiveData<StellinaAutoInitOperation?>()
    val autoInitOperation: LiveData<StellinaAutoInitOperation?> = _autoInitOperation

    /**
     * Stops startListening from running twice and keeps both callbacks silent before it is called.
     */
    private var listening = false

    /**
     * Starts reflecting the statuses in the states; calling it again changes nothing.
     */
    fun startListening() {
        if (listening) return
        listening = true
        // With no instrument the state becomes NotConnected and the next line does nothing. With
        // one, its current status is applied at once, so the screen does not wait for the next
        // update.
        if (currentInstrument == null) {
            _autoInitState.postValue(AutoInitState.NotConnected)
        }
        currentInstrument?.status?.let { updateState(it) }
    }

    suspend fun stopAutoInit() {
        AutoInitViewModelStopAutoInit(this)()
    }

    override fun onConnectChange(connected: Boolean) {
        super.onConnectChange(connected)
        // A reconnection posts nothing here. The state changes again on the next status.
        if (listening && !connected) {
            _autoInitState.postValue(AutoInitState.NotConnected)
        }
    }

    override fun onStatusChange(status: StellinaStatus?) {
        super.onStatusChange(status)
        if (listening && status != null) {
            updateState(status)
        }
    }

    private fun updateState(status: StellinaStatus) {
        val running = status.currentAutoInitOperation
        // A running operation wins over any finished one: the operation is posted and the state is
        // InProgress, whatever the previous result was.
        if (running != null) {
            _autoInitOperation.postValue(running)
            _autoInitState.postValue(AutoInitState.InProgress)
            return
        }
        // Otherwise the last finished auto-init decides: none gives Idle, an error or a stop gives
        // Failed, and anything else gives Successful. autoInitOperation keeps its last posted
        // value once nothing runs.
        val previous = status.previousOperations.autoInit
        _autoInitState.postValue(
            when {
                previous == null -> AutoInitState.Idle
                previous.error != null || previous.stopped -> AutoInitState.Failed
                else -> AutoInitState.Successful
            }
        )
    }
}
