/*
 * Drives the firmware update screen through its steps. startInstall sets uploading and hands the
 * upload to the repository, whose callback moves the screen to installing or failed. After that,
 * status updates carry the instrument's progress. The end of installation is judged by comparing
 * the instrument's version with the bundled one. Every step change goes through setStep, which
 * posts the step and updates the buttons together.
 */
package com.briteren.barnard.ui.update

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.briteren.barnard.core.instrument.BaseInstrumentViewModel
import com.briteren.barnard.data.repository.UpdateRepository
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.barnard.domain.usecase.FormatInstrumentVersionUseCase
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.models.status.StellinaUpdateStatus

import dagger.hilt.android.lifecycle.HiltViewModel
import io.github.g00fy2.versioncompare.Version
import javax.inject.Inject

import timber.log.Timber

/**
 * Firmware update of the connected instrument with the file bundled in the app: upload, then the
 * instrument installs it and reports the progress in its status.
 */
@HiltViewModel
class UpdateViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val updateRepository: UpdateRepository,
    private val formatInstrumentVersionUseCase: FormatInstrumentVersionUseCase
) : BaseInstrumentViewModel() {

    /**
     * Steps of the screen; each name picks the strings instrumentUpdate_<name>_title and _body.
     */
    enum class StellinaUpdateState { notConnected, upToDate, available, uploading, installing, success, failed }

    /**
     * buttonsFor gives the set of buttons shown for each step.
     */
    enum class ButtonState { InstallButton, WifiSettingsButton, CloseButton }

    /**
     * Only the installing phase builds this, always with step 2. The percent goes from 0 to 100.
     */
    data class UpdateProgress(val step: Int, val progressPercent: Int)

    /**
     * Keeps the last non-null status received; a null status leaves it unchanged.
     */
    var lastStatus: StellinaStatus? = null
        private set

    private val _updateStep = MutableLiveData(StellinaUpdateState.notConnected)
    val updateStep: LiveData<StellinaUpdateState> = _updateStep

    private val _progress = MutableLiveData<UpdateProgress?>(null)
    val progress: LiveData<UpdateProgress?> = _progress

    /**
     * This is Compose snapshot state, updated right away, while the step and progress are LiveData
     * that are posted.
     */
    var buttonsState by mutableStateOf(buttonsFor(StellinaUpdateState.notConnected))
        private set

    /** The bundled firmware version for the connected model, as the app shows versions ("V4"). */
    val bundledVersionNumber: String
        get() = formatInstrumentVersionUseCase(updateRepository.getBundleVersion(instrumentRepository.instrumentModel))

    /**
     * The current step is not checked, so the button set is the only thing that prevents starting
     * twice.
     */
    fun startInstall() {
        setStep(StellinaUpdateState.uploading)
        updateRepository.installUpdate(instrumentRepository.instrumentModel) { uploaded ->
            Timber.i("Update file uploaded: $uploaded")
            // The instrument then reports the installation in its status.
            setStep(if (uploaded) StellinaUpdateState.installing else StellinaUpdateState.failed)
        }
    }

    override fun onConnectChange(connected: Boolean) {
        super.onConnectChange(connected)
        // While installing the instrument restarts: the screen waits for it to come back.
        if (!connected && _updateStep.value != StellinaUpdateState.installing) {
            setStep(StellinaUpdateState.notConnected)
        }
    }

    override fun onStatusChange(status: StellinaStatus?) {
        super.onStatusChange(status)
        // A null status changes nothing, not even lastStatus.
        status ?: return
        lastStatus = status

        val update = status.update
        // Installation counts as running when an update is reported in any state other than IDLE.
        val installing = update != null && update.state != StellinaUpdateStatus.StellinaUpdateState.IDLE
        val step = _updateStep.value

        when {
            installing -> {
                // Progress is scaled and truncated: 0.427 gives 42. When no progress is reported,
                // null is posted and the progress bar disappears.
                _progress.postValue(update?.progress?.let { UpdateProgress(2, (it * 100).toInt()) })
                // While uploading, the step is left alone, so the upload callback is the only
                // thing that moves it to installing or failed.
                if (step != StellinaUpdateState.uploading) setStep(StellinaUpdateState.installing)
            }
            // Uploading with no update yet reported: wait for the callback.
            step == StellinaUpdateState.uploading -> Unit
            step == StellinaUpdateState.installing -> {
                // Installation over: the instrument runs the bundled version or it failed.
                _progress.postValue(null)
                // Success when the restarted instrument reports a version at least equal to the
                // bundled one; otherwise failed.
                setStep(if (isUpToDate(status)) StellinaUpdateState.success else StellinaUpdateState.failed)
            }
            // Final steps are kept, so later statuses cannot overwrite the result.
            step == StellinaUpdateState.success || step == StellinaUpdateState.failed -> Unit
            else -> setStep(if (isUpToDate(status)) StellinaUpdateState.upToDate else StellinaUpdateState.available)
        }
    }

    /**
     * Versions are compared by their parts, and an equal version counts as up to date.
     */
    private fun isUpToDate(status: StellinaStatus): Boolean =
        Version(status.version) >= updateRepository.getBundleVersion(status.model)

    private fun setStep(step: StellinaUpdateState) {
        // postValue delivers later, while buttonsState changes at once, so the buttons can briefly
        // run ahead of the step.
        _updateStep.postValue(step)
        buttonsState = buttonsFor(step)
    }

    private fun buttonsFor(step: StellinaUpdateState): Set<ButtonState> = when (step) {
        StellinaUpdateState.notConnected -> setOf(ButtonState.WifiSettingsButton, ButtonState.CloseButton)
        StellinaUpdateState.available, StellinaUpdateState.failed -> setOf(ButtonState.InstallButton, ButtonState.CloseButton)
        StellinaUpdateState.uploading, StellinaUpdateState.installing -> emptySet()
        StellinaUpdateState.upToDate, StellinaUpdateState.success -> setOf(ButtonState.CloseButton)
    }
}
