/*
 * Shows an instrument's storage. status holds the latest StellinaStatus, and getStorageSpaceString
 * turns a storage space entry into a used-over-total text. startListening asks the repository for
 * status in a coroutine, then copies the current instrument's status.
 */
package com.briteren.barnard.ui.companion

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.content.Context
import android.text.format.Formatter

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.briteren.barnard.core.instrument.BaseInstrumentViewModel
import com.briteren.barnard.data.model.event.ConnexionEvent
import com.briteren.barnard.data.model.event.SdkEvent
import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.models.status.StellinaStorage

import kotlinx.coroutines.launch

@HiltViewModel
class InstrumentStorageViewModel @Inject constructor() : BaseInstrumentViewModel(), ConnexionEvent, StatusEvent {
    override val modules: List<SdkEvent> = listOf(this)

    var status: StellinaStatus? by mutableStateOf(null)
        private set

    override fun connexionChanged(connected: Boolean) {
    }

    override fun masterChanged(isMaster: Boolean) {
    }

    override fun onStatusReceived(instrument: Instrument?, status: StellinaStatus?) {
        // A null status is assigned too, which clears what the screen shows.
        this@InstrumentStorageViewModel.status = status
    }

    fun startListening() = launch {
        instrumentRepository.getStatus()
        currentInstrument?.status?.let { initialStatus ->
            status = initialStatus
        }
    }
    fun getStorageSpaceString(context: Context, storage: StellinaStorage.StellinaStorageSpace) : String {
        val usedStorage = storage.size - storage.available
        // Size and available are multiplied by 1000 before formatting, so they are read as
        // thousands of bytes. For example, size 2000 and available 500 give a used value of 1500,
        // formatted from 1,500,000 and 2,000,000 bytes.
        return "${Formatter.formatShortFileSize(context, usedStorage * 1000L)} / ${Formatter.formatShortFileSize(context, storage.size * 1000L)}"
    }
}
