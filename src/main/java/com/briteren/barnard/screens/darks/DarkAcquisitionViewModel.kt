package com.briteren.barnard.screens.darks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.briteren.barnard.core.instrument.BaseInstrumentViewModel
import com.briteren.barnard.data.model.event.SdkEvent
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.models.status.operations.StellinaDarkCalibrationOperation
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Follows the dark-frame acquisition: Idle until the operation shows up in a status, InProgress
 * while it runs, then success or failed from the operation left in the previous operations.
 */
@HiltViewModel
class DarkAcquisitionViewModel @Inject constructor() : BaseInstrumentViewModel() {
    override val modules: List<SdkEvent> = listOf()

    enum class DarkOperationState {
        Idle,
        InProgress,
        failed,
        success,
    }

    private val _darkOperationState = MutableLiveData(DarkOperationState.Idle)
    val darkOperationState: LiveData<DarkOperationState> = _darkOperationState

    private val _darkOperation = MutableLiveData<StellinaDarkCalibrationOperation?>()
    val darkOperation: LiveData<StellinaDarkCalibrationOperation?> = _darkOperation

    var lastBatteryLevel: Int = 100
        private set

    /** The screen warns under 30% (its text names that value). */
    val needBatteryWarning: Boolean
        get() = lastBatteryLevel < BATTERY_WARNING_LEVEL

    private var runningOperationId: String? = null

    fun stopDarksAcquisition() {
        launch {
            stopDarksAcquisitionBlock()
        }
    }

    override fun onStatusChange(status: StellinaStatus?) {
        super.onStatusChange(status)
        status ?: return
        status.internalBattery?.let { lastBatteryLevel = it.chargeLevel }

        val running = status.currentDarkCalibrationOperation
        if (running != null) {
            runningOperationId = running.id
            _darkOperation.postValue(running)
            _darkOperationState.postValue(DarkOperationState.InProgress)
            return
        }
        // Only the operation seen running from this screen gives an outcome.
        val finished = status.previousOperations.generateDark ?: return
        if (finished.id != runningOperationId) return
        _darkOperation.postValue(finished)
        _darkOperationState.postValue(
            if (finished.error != null) DarkOperationState.failed else DarkOperationState.success
        )
    }

    companion object {
        const val BATTERY_WARNING_LEVEL = 30
    }
}
