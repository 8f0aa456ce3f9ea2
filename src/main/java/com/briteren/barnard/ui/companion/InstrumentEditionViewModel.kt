/*
 * Holds the Compose state for the instrument edition screen: the connection flag, the editable
 * name, the current settings, a validation error flag and the right to rename. startListening
 * fills the name and settings from the current instrument's status. The connection and status
 * callbacks then keep that state up to date, and saveNewName writes the trimmed name back through
 * the settings object.
 */
package com.briteren.barnard.ui.companion

import com.briteren.instruments.sdk.repository.updateSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.content.Context

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.briteren.barnard.core.instrument.BaseInstrumentViewModel
import com.briteren.barnard.data.model.event.ConnexionEvent
import com.briteren.barnard.data.model.event.SdkEvent
import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.StellinaSettings
import com.briteren.instruments.sdk.models.status.StellinaStatus

import kotlinx.coroutines.launch

@HiltViewModel
class InstrumentEditionViewModel @Inject constructor(private val userRepository: UserRepository): BaseInstrumentViewModel(), ConnexionEvent, StatusEvent {

    /**
     * The view model lists itself as its only module, which is why it implements the connection
     * and status callbacks below.
     */
    override val modules: List<SdkEvent> = listOf(this
    )

    var connected by mutableStateOf(false)
    var instrumentName by mutableStateOf("")
    /**
     * Starts with every field null until a status supplies real settings, and saveNewName sends
     * whatever this holds at that moment.
     */
    var settings by mutableStateOf(StellinaSettings(null, null, null, null, null, null))
    var hasError by mutableStateOf(false)

    var hasRightToChangeName by mutableStateOf(false)

    /**
     * Requests a status first, then copies the telescope name and settings from currentInstrument
     * only if both it and its status exist; a status without settings keeps the previous settings.
     */
    fun startListening(context: Context) = launch {
        instrumentRepository.getStatus()

        currentInstrument?.let {
            it.status?.let { status ->
                instrumentName = status.telescopeName
                status.settings?.let { settings ->
                    this@InstrumentEditionViewModel.settings = settings
                }
            }

        }
    }

    fun changeName(newName: String) {
        instrumentName = newName
        // The raw text is kept for the input field, but validation runs on the trimmed text: "  ab
        // " trims to 2 characters, so hasError becomes true.
        hasError = validateName(newName.trim()).not()
    }

    // A name must be between 3 and 50 characters long
    fun validateName(newName: String) = newName.count() in 3..50

    fun saveNewName() = launch {
        // Changes the held settings object in place and then sends the whole object, so every
        // other setting goes out as last received.
        settings.telescopeName = instrumentName.trim()
        instrumentRepository.updateSettings(settings)
    }

    override fun connexionChanged(connected: Boolean) {
        this.connected = connected
    }

    /**
     * Rename rights come only from connectedAsMaster in onStatusReceived, so this callback leaves
     * state untouched.
     */
    override fun masterChanged(isMaster: Boolean) {}

    override fun onStatusReceived(instrument: Instrument?, status: StellinaStatus?) {
        // A null status is ignored, which leaves the connection and rename rights unchanged; a
        // missing instrument or connection counts as disconnected and not master.
        if (status != null) {
            this.connected = instrument?.connection?.connected ?: false
            hasRightToChangeName = instrument?.connection?.connectedAsMaster ?: false

            status.settings?.let {
                this.settings = it
            }
        }
    }
}
