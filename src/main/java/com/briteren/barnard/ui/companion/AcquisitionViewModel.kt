package com.briteren.barnard.ui.companion

import com.briteren.instruments.sdk.repository.startStorageAcquisition
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.briteren.barnard.core.instrument.BaseInstrumentViewModel
import com.briteren.barnard.data.model.event.SdkEvent
import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.barnard.screens.instrument.InstrumentTypeModule
import com.briteren.instruments.sdk.models.body.StorageAcquisitionBody
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.InstrumentModel
import com.briteren.instruments.sdk.models.status.StellinaError
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.models.status.StellinaStorage
import com.briteren.instruments.sdk.models.status.operations.StellinaStorageAcquisitionOperation
import com.briteren.instruments.sdk.repository.getUserStorageFolderContent
import com.squareup.moshi.Moshi

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

import retrofit2.HttpException

import timber.log.Timber

/**
 * Expert mode: raw images taken straight to the USB key (Stellina) or to the instrument's own
 * storage (Vespera family), with the progress of the running acquisition.
 */
@HiltViewModel
class AcquisitionViewModel @Inject constructor(private val moshi: Moshi) : BaseInstrumentViewModel(), StatusEvent {

    enum class AcquisitionState { Idle, USBDetected, Busy, InProgress, Finished, FolderNotEmpty, Error }

    val instrumentModelModule = InstrumentTypeModule()

    override val modules: List<SdkEvent>
        get() = listOf(this, instrumentModelModule)

    val acquisitionState = MutableLiveData(AcquisitionState.Idle)

    private val _usbStorage = MutableLiveData<StellinaStorage.StellinaStorageSpace?>()
    val usbStorage: LiveData<StellinaStorage.StellinaStorageSpace?> = _usbStorage

    private val _acquisitionOperation = MutableLiveData<StellinaStorageAcquisitionOperation?>()
    val acquisitionOperation: LiveData<StellinaStorageAcquisitionOperation?> = _acquisitionOperation

    private val _estimateAvailableSpace = MutableLiveData<Int>()
    /** How many more images the storage holds. */
    val estimateAvailableSpace: LiveData<Int> = _estimateAvailableSpace

    private var followedAcquisitionId: String? = null

    fun startListening(): Job = launch { instrumentRepository.getStatus() }

    override fun onStatusReceived(instrument: Instrument?, status: StellinaStatus?) {
        if (status == null) return
        val storage = if (status.model == InstrumentModel.stellina) status.storage.usb else status.storage.data
        _usbStorage.postValue(storage)
        storage?.let { _estimateAvailableSpace.postValue((it.available / imageSizeKb(status.model)).toInt()) }

        val running = status.currentStorageAcquisitionOperation
        val previous = status.previousOperations.storageAcquisition
        val state = when {
            running != null && !running.stopped -> {
                followedAcquisitionId = running.id
                _acquisitionOperation.postValue(running)
                AcquisitionState.InProgress
            }
            previous != null && previous.id == followedAcquisitionId -> {
                _acquisitionOperation.postValue(previous)
                AcquisitionState.Finished
            }
            acquisitionState.value == AcquisitionState.FolderNotEmpty -> AcquisitionState.FolderNotEmpty
            status.hasAnyOperationRunning() -> AcquisitionState.Busy
            storage != null -> AcquisitionState.USBDetected
            else -> AcquisitionState.Idle
        }
        // each status of a running acquisition is posted again: the screen shows its count from it
        if (state != acquisitionState.value || state == AcquisitionState.InProgress) acquisitionState.postValue(state)
    }

    /**
     * Without [overwrite], a folder of that name already on the storage stops the start and asks
     * the user first (FolderNotEmpty).
     */
    fun startAcquisition(
        path: String,
        overwrite: Boolean,
        number: Int,
        gain: Int,
        exposure: Int,
        flip: StorageAcquisitionBody.StellinaAcquisitionFlip
    ): Job = launch {
        try {
            if (!overwrite) {
                val root = instrumentRepository.getUserStorageFolderContent("").firstOrNull()
                if (root?.folders?.any { it.name == path } == true) {
                    acquisitionState.postValue(AcquisitionState.FolderNotEmpty)
                    return@launch
                }
            }
            acquisitionState.postValue(AcquisitionState.Busy)
            // Each emission posts InProgress; an upstream failure posts Error and ends normally.
            instrumentRepository.startStorageAcquisition(path, overwrite, number, gain, exposure, flip)
                .catch { acquisitionState.postValue(AcquisitionState.Error) }
                .collect { acquisitionState.postValue(AcquisitionState.InProgress) }
        } catch (e: HttpException) {
            val error = e.response()?.errorBody()?.string()?.let { moshi.adapter(StellinaError::class.java).fromJson(it) }
            Timber.e(e, "storage acquisition refused: ${error?.name}")
            acquisitionState.postValue(AcquisitionState.Error)
        }
    }

    fun stopAcquisition(): Job = launch { instrumentRepository.stopStorageAcquisition() }

    /**
     * Size of one raw 16-bit frame in kilobytes, the unit of the storage figures.
     */
    private fun imageSizeKb(model: InstrumentModel?): Long = when (model) {
        InstrumentModel.stellina -> 3096L * 2080 * 2 / 1000
        InstrumentModel.vesperapro, InstrumentModel.vespera2 -> 3840L * 2160 * 2 / 1000
        else -> 1920L * 1080 * 2 / 1000
    }
}
