/*
 * Runs the planned-night screen. It loads the user's manual targets, observatories and stored
 * captures, then collects the planned-night flow and converts each emission into row models posted
 * as Success, or posts Error if the flow fails. Instrument status events take two paths: the plan
 * data kept from the latest emission becomes the widget state, and the rows currently shown are
 * updated in place with the instrument's wifi name and filter, then reposted. Until the first
 * emission the stored plan data is null, so earlier statuses convert with no planned nights.
 */
package com.briteren.barnard.screens.modules.planmynight.planned

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.briteren.barnard.core.instrument.BaseInstrumentViewModel
import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.data.api.model.planmynight.OrionPlanMyNight
import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.barnard.data.model.event.ConnexionEvent
import com.briteren.barnard.data.model.event.SdkEvent
import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.barnard.data.repository.ManualTargetRepository
import com.briteren.barnard.data.repository.ObservatoryRepositoryV2
import com.briteren.barnard.data.repository.planmynight.PlanMyNightRepository
import com.briteren.barnard.domain.converters.planMyNight.PlanMyNightConverter
import com.briteren.barnard.screens.instrument.InstrumentStoredCapturesModule
import com.briteren.barnard.screens.modules.planmynight.planned.recycler.PlannedNightDataModel
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.models.status.operations.StellinaCaptureStore
import com.briteren.instruments.sdk.models.status.operations.StellinaPlanOperation

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PlannedNightViewModel @Inject constructor(
    private val userLocalDataSource: UserLocalDataSource,
    private val observatoryRepositoryV2: ObservatoryRepositoryV2,
    private val manualTargetRepository: ManualTargetRepository,
    private val repository: PlanMyNightRepository,
    private val converter: PlanMyNightConverter
):
    BaseInstrumentViewModel(),
    StatusEvent,
    ConnexionEvent {

    val instrumentStoredCapturesModule = InstrumentStoredCapturesModule()
    /**
     * Written on every flow emission before conversion, and read by onStatusReceived to build the
     * widget state.
     */
    private var rawPlanData: OrionPlanMyNight? = null

    // --------
    // Instrument operation
    // --------

    override val modules: List<SdkEvent>
        get() = listOf(
            this,
            instrumentStoredCapturesModule
        )

    /**
     * The widget update needs a non-null status. The row update runs even for a null status, and
     * the safe calls then clear each row's instrument, just as a disconnect does.
     */
    override fun onStatusReceived(instrument: Instrument?, status: StellinaStatus?) {
        status?.let {
            // The plan data is read when the coroutine runs, so a newer emission that arrives
            // first is the one used.
            launch {
                _instrumentStateViewState.postValue(
                    converter.convertWidgetStatus(
                        userLocalDataSource.getUser()?.id,
                        rawPlanData?.plannedNights,
                        it
                    )
                )
            }
        }
        // Rows change only while a Success list is shown. Error or no state yet leaves nothing to
        // update.
        if (uiViewState.value is PlannedNightViewState.Success) {
            val oldState = uiViewState.value as PlannedNightViewState.Success
            oldState.plannedList.forEach { dataModel ->
                if (dataModel is PlannedNightDataModel) {
                    // Mutates the existing row objects rather than building new ones.
                    dataModel.setConnectedInstrument(status?.wifiName(), status?.filter)
                }
            }
            // Posts a new Success around the same list so observers are notified and redraw the
            // mutated rows.
            _uiViewState.postValue(
                PlannedNightViewState.Success(
                    oldState.plannedList
                )
            )
        }
    }

    override fun connexionChanged(connected: Boolean) {
        // Only disconnection is handled here. After reconnecting, rows get their instrument back
        // from the next status event.
        if (!connected && uiViewState.value is PlannedNightViewState.Success) {
            val oldState = uiViewState.value as PlannedNightViewState.Success
            oldState.plannedList.forEach { dataModel ->
                if (dataModel is PlannedNightDataModel) {
                    dataModel.setConnectedInstrument(null, null)
                }
            }
            _uiViewState.postValue(
                PlannedNightViewState.Success(
                    oldState.plannedList
                )
            )
        }
    }

    /**
     * Master changes do not affect this screen.
     */
    override fun masterChanged(isMaster: Boolean) {}

    // --------
    // UI/UX operation
    // --------

    private val _uiViewState = MutableLiveData<PlannedNightViewState>()
    val uiViewState: LiveData<PlannedNightViewState> get() = _uiViewState

    /**
     * Connected carries plan progress as step out of maxStep, for example 2 of 5, plus flags for
     * another user's plan and a differing plan version.
     */
    sealed class InstrumentViewState {

        data class Connected(
            val isStopped: Boolean,
            val state: StellinaPlanOperation.StellinaPlanOperationState?,
            val step: Int,
            val maxStep: Int,
            val name: String,
            val isOtherUserPlan: Boolean,
            val differentPlanVersion: Boolean,
            val date: String
        ) : InstrumentViewState()

        object Disconnected: InstrumentViewState()

    }

    private val _instrumentStateViewState = MutableLiveData<InstrumentViewState>()
    val instrumentStateViewState: LiveData<InstrumentViewState> get() = _instrumentStateViewState

    sealed class PlannedNightViewState {
        object Error: PlannedNightViewState()
        data class Success(
            val plannedList: List<AbstractDataModel>
        ): PlannedNightViewState()
    }

    /**
     * Suspends until the repository flow completes. Because catch sits before map, it only handles
     * failures from the repository flow; an exception in the conversion or collection propagates
     * to the caller.
     */
    suspend fun getAllPlannedNight(
        manualTargets: List<OrionManualTarget>,
        observatories: List<OrionObservatory>,
        storedCaptures: List<StellinaCaptureStore.StellinaStoredCapture>
    ) =
        repository
            .getUserPlannedNight()
            .catch {
                // Error replaces any list shown, and the flow ends without further emissions.
                _uiViewState.postValue(
                    PlannedNightViewState.Error
                )
            }
            .map {
                rawPlanData = it
                converter.convertPlanMyNightList(
                    it,
                    manualTargets,
                    observatories,
                    storedCaptures
                )
            }
            .collect {
                _uiViewState.postValue(
                    PlannedNightViewState.Success(
                        it
                    )
                )
            }

    /**
     * Fetches targets and observatories first, so the conversion has every lookup list before the
     * first emission.
     */
    fun initializePage(): Job =
        launch {
            withLoading {
                val manualTargets = manualTargetRepository.getUserManualTargets()
                val observatories = observatoryRepositoryV2.getUserObservatories().observatories
                // A snapshot taken at call time: if the captures module has no value yet,
                // conversion uses an empty list, and later capture updates do not re-run it.
                val storedCaptures = instrumentStoredCapturesModule.instrumentStoredCapturesViewState.value?.storedCaptures ?: listOf()
                getAllPlannedNight(
                    manualTargets,
                    observatories,
                    storedCaptures
                )
            }
        }

    fun getStatus() =
        launch {
            // Replays the current instrument's last known status through the normal status path,
            // which refreshes both states; it does nothing when there is no instrument or status.
            currentInstrument?.status?.let { status -> onStatusReceived(currentInstrument, status) }
        }
}
