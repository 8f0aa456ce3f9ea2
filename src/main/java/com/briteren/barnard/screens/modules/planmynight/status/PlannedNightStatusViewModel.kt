/*
 * Builds the planned-night status page from instrument status updates. A non-null status from
 * onStatusReceived is combined with the full local catalog and the user's manual targets, then
 * converted into a StatusViewState posted to uiViewState. getStatus only sends a request through
 * instrumentRepository; the page is rebuilt only when a status reaches onStatusReceived. Two
 * SharedFlows carry one-off results: a catalog object looked up by id, and the outcome of saving a
 * captured image.
 */
package com.briteren.barnard.screens.modules.planmynight.status

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.briteren.barnard.core.instrument.BaseInstrumentViewModel
import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.barnard.data.repository.ManualTargetRepository
import com.briteren.barnard.data.repository.ObservationImageRepository
import com.briteren.barnard.data.repository.catalog.CatalogRepository
import com.briteren.barnard.domain.converters.planMyNight.PlanMyNightConverter
import com.briteren.barnard.domain.converters.planMyNight.convertStatusPage
import com.briteren.barnard.screens.modules.planmynight.status.recycler.PlanMyNightStatusCaptureDataModel
import com.briteren.barnard.screens.standAlone.observation.display.ObservationDisplayViewModel
import com.briteren.catalog.data.model.CatalogObject
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.StellinaStatus

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PlannedNightStatusViewModel @Inject constructor(
    private val catalogRepository: CatalogRepository,
    private val manualTargetRepository: ManualTargetRepository,
    private val observationImageRepository: ObservationImageRepository,
    private val converter: PlanMyNightConverter
) : BaseInstrumentViewModel(), StatusEvent {

    /**
     * Uses postValue because the page state is produced inside a launched coroutine rather than
     * set directly.
     */
    private val _uiViewState = MutableLiveData<StatusViewState>()
    val uiViewState: LiveData<StatusViewState> = _uiViewState

    /**
     * Has no replay and no buffer, so a value emitted while nothing collects is dropped, and late
     * collectors never see earlier objects.
     */
    private val _catalogObjectViewState = MutableSharedFlow<CatalogObject>()
    val catalogObjectViewState: SharedFlow<CatalogObject> = _catalogObjectViewState

    private val _saveState = MutableSharedFlow<ObservationDisplayViewModel.SaveViewState>()
    val saveState: SharedFlow<ObservationDisplayViewModel.SaveViewState> = _saveState

    override val modules: List<PlannedNightStatusViewModel> = listOf(this)

    /**
     * A null status is ignored, so the last posted page stays on screen; the instrument argument
     * is not used.
     */
    override fun onStatusReceived(instrument: Instrument?, status: StellinaStatus?) {
        if (status != null) {
            statusReceived(status)
        }
    }

    fun getStatus() = launch {
        instrumentRepository.getStatus()
    }

    /**
     * Every status reloads the whole catalog and all manual targets before converting, so the page
     * always reflects the current target lists.
     */
    fun statusReceived(status: StellinaStatus) = launch {
        val allLocalObjects =
            catalogRepository.getAllObjectsInCatalog()
        val allManualTargets =
            manualTargetRepository.getUserManualTargets()
        _uiViewState.postValue(
            converter.convertStatusPage(
                status,
                allLocalObjects,
                allManualTargets
            )
        )
    }

    /**
     * flowOf wraps the single lookup result, and mapNotNull drops a null, so an unknown id emits
     * nothing on catalogObjectViewState.
     */
    fun getCatalogObject(id: String) = launch {
        flowOf(catalogRepository.getObjectById(id)).mapNotNull { it }
            .collect { _catalogObjectViewState.emit(it) }
    }

    // Saves the last captured image of the planned observation and reports the outcome through saveState
    fun saveToCloud(planMyNightDataModel: PlanMyNightStatusCaptureDataModel, deviceId: String) = launch {
        // Each early return below ends the save without emitting on saveState: no current
        // instrument, no status on it, or no observation id.
        withLoading {
            val instrument = currentInstrument ?: return@withLoading
            val status = instrument.status ?: return@withLoading
            val observationId = planMyNightDataModel.observationId ?: return@withLoading
            // This catch only handles failures while fetching the plan observation and reports
            // them as Error.
            instrumentRepository.getPlanObservation(observationId).catch {
                _saveState.emit(ObservationDisplayViewModel.SaveViewState.Error(it))
            }.collect {
                // Only the image with the last index in the capture list is saved; an observation
                // with no capture or no images emits nothing.
                val lastImageIndex = it.capture?.images?.lastOrNull()?.index ?: return@collect
                observationImageRepository.createObservationImage(
                    currentInstrument!!,
                    status,
                    it,
                    lastImageIndex,
                    deviceId
                )
                    .catch { e ->
                        _saveState.emit(ObservationDisplayViewModel.SaveViewState.Error(e))
                    }.collect {
                        // Success is emitted once for each value createObservationImage emits, not
                        // once per save.
                        _saveState.emit(ObservationDisplayViewModel.SaveViewState.Success)
                    }
            }
        }
    }

    /**
     * Totals are held as already formatted strings, and plannedList holds the recycler rows built
     * by the converter.
     */
    data class StatusViewState(
        val name: String,
        val totalSuccess: String,
        val totalFails: String,
        val totalObjects: String,
        val plannedList: List<AbstractDataModel>,
    )
}
