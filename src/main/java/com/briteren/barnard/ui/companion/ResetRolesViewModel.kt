/*
 * Holds the Compose state for a reset-code exchange with the current instrument. On creation it
 * fills the serial number and Wi-Fi name from any status already known and fetches the
 * instrument's reset code in a coroutine. After that, sendResponseCode submits the entered
 * responseCode and moves state to OK when the repository emits.
 */
package com.briteren.barnard.ui.companion

import com.briteren.instruments.sdk.repository.sendResponseResetCode
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.briteren.barnard.core.instrument.BaseInstrumentViewModel
import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.StellinaStatus

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class ResetRolesViewModel @Inject constructor() : BaseInstrumentViewModel(), StatusEvent {

    /**
     * The only module listed is this view model itself, as the StatusEvent implementation below.
     */
    override val modules = listOf(this)

    var instrumentCode by mutableStateOf("")
    var serialNumber by mutableStateOf("")
    /**
     * Plain property, not Compose state, so changing it does not trigger recomposition.
     */
    var wifiName: String? = null
    var responseCode by mutableStateOf("")
    var state: ResetCodeState by mutableStateOf(ResetCodeState.Idle)

    init {
        // Seeds the fields from the cached status before any new status arrives.
        currentInstrument?.status?.let {
            onStatusReceived(currentInstrument, it)
        }

        launch {
            instrumentCode = instrumentRepository.getInstrumentResetCode()
            Timber.d("instrument code: $instrumentCode")
        }
    }

    override fun onStatusReceived(instrument: Instrument?, status: StellinaStatus?) {
        // A null status clears wifiName but leaves serialNumber at its previous value.
        wifiName = status?.wifiName()
        status?.let { serialNumber = it.telescopeId }
    }

    /**
     * State becomes OK only on an emission, so a flow that completes empty leaves state unchanged.
     */
    fun sendResponseCode(): Job {
        return launch {
            instrumentRepository.sendResponseResetCode(responseCode).collect {
                state = ResetCodeState.OK
            }
        }
    }

    sealed class ResetCodeState {
        object Idle: ResetCodeState()
        object OK: ResetCodeState()
        object Error: ResetCodeState()
    }
}
