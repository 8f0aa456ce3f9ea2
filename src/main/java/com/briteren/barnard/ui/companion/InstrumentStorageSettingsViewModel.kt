/*
 * Tracks an instrument's status and its list of storage file categories, and lets the user switch
 * single categories on or off. Status arrives through onStatusReceived, which also rebuilds the
 * category list from the status settings. startListening seeds the status from the current
 * instrument. toggleSetting edits the local list and pushes it to the repository, with
 * hasRequestInProgress raised for the length of that suspend call.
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
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.StellinaSettings
import com.briteren.instruments.sdk.models.status.StellinaSettings.StellinaStorageFileCategory
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.utils.StellinaFeaturesVersion

@HiltViewModel
class InstrumentStorageSettingsViewModel @Inject constructor() : BaseInstrumentViewModel(), ConnexionEvent, StatusEvent {
    override val modules: List<SdkEvent>
        get() = listOf(this)

    var status: StellinaStatus? by mutableStateOf(null)
        private set
    /**
     * This is a plain list, not Compose state, so edits to it don't trigger recomposition on their
     * own, and each non-null status replaces it wholesale.
     */
    var currentSettings = mutableListOf<StellinaStorageFileCategory>()
    var hasRequestInProgress by mutableStateOf(false)

    override fun connexionChanged(connected: Boolean) {
    }

    override fun masterChanged(isMaster: Boolean) {
    }

    override fun onStatusReceived(instrument: Instrument?, status: StellinaStatus?) {
        status?.let {
            // USB file types take precedence over the storage file categories
            currentSettings = status.settings?.usbFileTypes?.toMutableList() ?: status.settings?.storageFileCategories?.toMutableList() ?: mutableListOf()
            // The status is assigned after the list so that anything recomposing on the status
            // change reads the refreshed categories.
            this@InstrumentStorageSettingsViewModel.status = status
        }
    }

    fun startListening(context: Context) {
        currentInstrument?.status?.let { initialStatus ->
            status = initialStatus
        }
    }

    // true when the instrument version is newer than the storage update feature version
    fun shouldShowNewExportOption(): Boolean = status?.let { it.versionNumber > StellinaFeaturesVersion.storageUpdate } ?: false

    /**
     * Flips membership of one category: if it is present, every copy is removed; if it is absent,
     * it is appended. For example, with [A, B], toggling A sends [B] and toggling C sends [A, B,
     * C]. The local list changes before the request, and a later status overwrites it with what
     * the instrument reports.
     */
    suspend fun toggleSetting(type: StellinaStorageFileCategory) {
        if (currentSettings.contains(type)) {
            currentSettings.removeAll { it == type }
        } else {
            currentSettings.add(type)
        }
        hasRequestInProgress = true
        // Only the category list is passed; every other constructor argument is null.
        instrumentRepository.updateSettings(StellinaSettings(null, currentSettings, null, null, null, null))
        hasRequestInProgress = false
    }
}
