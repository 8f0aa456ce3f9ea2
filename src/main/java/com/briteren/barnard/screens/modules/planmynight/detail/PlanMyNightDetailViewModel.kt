/*
 * Loads one planned night by id, turns it into recycler rows for a detail screen, and lets the
 * user start it, delete it or open one of its targets. initializePage first sends the instrument's
 * current status to every module, then gathers manual targets, observatories and stored captures
 * and passes them to getPlannedNight. getPlannedNight stores plannedNight and observatory, and
 * startPlanMyNight reads both, so a plan can be started only after the page has loaded. Status and
 * connection events update the header row of the current list in place. The row list is published
 * through LiveData, while deletion, plan start and the target to open go out as one-shot
 * shared-flow events.
 */
package com.briteren.barnard.screens.modules.planmynight.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.briteren.barnard.core.instrument.BaseInstrumentViewModel
import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.data.api.model.planmynight.OrionPlannedNight
import com.briteren.barnard.data.api.model.planmynight.OrionPlannedTarget
import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.barnard.data.model.event.ConnexionEvent
import com.briteren.barnard.data.model.event.SdkEvent
import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.barnard.data.repository.ManualTargetRepository
import com.briteren.barnard.data.repository.ObservatoryRepositoryV2
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.barnard.data.repository.catalog.CatalogRepository
import com.briteren.barnard.data.repository.planmynight.PlanMyNightRepository
import com.briteren.barnard.domain.converters.planMyNight.PlanMyNightConverter
import com.briteren.barnard.screens.instrument.InstrumentPlanMyNightButtonModule
import com.briteren.barnard.screens.instrument.InstrumentStoredCapturesModule
import com.briteren.barnard.screens.instrument.InstrumentTypeModule
import com.briteren.barnard.screens.modules.planmynight.detail.recycler.PlanMyNightDetailHeaderDataModel
import com.briteren.barnard.screens.modules.planmynight.graphplan.recycler.PlanMyNightDataModel
import com.briteren.catalog.data.model.CatalogObject
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.models.status.operations.StellinaCaptureStore

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PlanMyNightDetailViewModel @Inject constructor(
    private val observatoryRepositoryV2: ObservatoryRepositoryV2,
    private val catalogRepository: CatalogRepository,
    private val manualTargetRepository: ManualTargetRepository,
    private val userRepository: UserRepository,
    private val repository: PlanMyNightRepository,
    private val converter: PlanMyNightConverter
    ) :
    BaseInstrumentViewModel(),
    StatusEvent, ConnexionEvent{

    /**
     * Chosen in getPlannedNight by matching the plan's observatory id against the user's
     * observatories. It stays null when nothing matches or the list is null.
     */
    private var observatory: OrionObservatory? = null
    /**
     * Set to the first converted row. The status and connection callbacks do nothing while it is
     * null.
     */
    var planData: PlanMyNightDetailHeaderDataModel? = null
    var plannedNight: OrionPlannedNight? = null

    private val _uiViewState = MutableLiveData<PlannedNightViewState>()
    val uiViewState = _uiViewState as LiveData<PlannedNightViewState>

    /**
     * With no replay, an emitted value reaches only collectors that are active at that moment.
     */
    private val _deletedViewState = MutableSharedFlow<Boolean>()
    val deletedViewState: SharedFlow<Boolean> = _deletedViewState

    private val _planStartedViewState = MutableSharedFlow<Boolean>()
    val planStartedViewState: SharedFlow<Boolean> = _planStartedViewState

    private val _openDetailViewState = MutableSharedFlow<PlanMyNightDataModel.AnyTargetObject>()
    val openDetailViewState: SharedFlow<PlanMyNightDataModel.AnyTargetObject> = _openDetailViewState

    private val instrumentTypeModule = InstrumentTypeModule()
    val instrumentPlanButtonModule = InstrumentPlanMyNightButtonModule(currentInstrument)
    val instrumentStoredCapturesModule = InstrumentStoredCapturesModule()

    /**
     * Includes this view model so it also gets status and connection events. The cast in
     * initializePage requires every entry to implement StatusEvent.
     */
    override val modules: List<SdkEvent> = listOf(
        instrumentTypeModule,
        instrumentPlanButtonModule,
        instrumentStoredCapturesModule,
        this
    )

    fun initializePage(id: String) : Job {
        return launch {
            withLoading{

                // flowOf wraps the single status value, so each module gets onStatusReceived once,
                // in list order.
                flowOf(instrumentRepository.getStatus()).collect { status ->
                    modules.forEach { module ->
                        (module as StatusEvent).onStatusReceived(currentInstrument, status)
                    }
                }
                val manualTargets = manualTargetRepository.getUserManualTargets()
                val observatories = observatoryRepositoryV2.getUserObservatories().observatories
                // Read after the status pass above. Falls back to an empty list when the module's
                // state holds nothing.
                val storedCaptures = instrumentStoredCapturesModule.instrumentStoredCapturesViewState.value?.storedCaptures ?: listOf()
                getPlannedNight(id, manualTargets, observatories, storedCaptures)
            }
        }
    }

    private suspend fun getPlannedNight(
        id: String,
        manualTargets: List<OrionManualTarget>,
        observatories: List<OrionObservatory>?,
        storedCaptures: List<StellinaCaptureStore.StellinaStoredCapture>
    ) {
        repository.getPlannedNight(id)
            .map {
                plannedNight = it
                // For example, if the plan's observatory is "B" and the user has observatories "A"
                // and "B", then "B" is kept. If no id matches, observatory becomes null even
                // though plannedNight is set.
                observatory = observatories?.firstOrNull { observatory -> it.observatory == observatory.id }
                converter.convertDetailsPage(it, manualTargets, observatories, storedCaptures, it.observatory)
            }.collect {
                // Expects the converter to put the header row at index 0. The hard cast throws if
                // another row type comes first.
                planData = it[0] as PlanMyNightDetailHeaderDataModel
                _uiViewState.postValue(PlannedNightViewState(it))
            }
    }

    fun startPlanMyNight(deviceId: String): Job = launch {
        withLoading {
            val settings = userRepository.getSettings()
            // Null when no plan has been loaded.
            val targets = convertTargetToTarget(plannedNight?.targets)
            repository
                .startPlan(
                    deviceId,
                    settings,
                    targets,
                    plannedNight!!,
                    observatory!!
                ).collect {
                    _planStartedViewState.emit(true)
                }
        }
    }

    /**
     * Resolves each planned target to full details. A manual target id takes precedence over a
     * catalog id. Entries whose lookup returns null, or that have neither id, are left out, so the
     * result can be shorter than the input. It returns null only for null input.
     */
    private suspend fun convertTargetToTarget(targetResponse: List<OrionPlannedTarget>?): List<PlannedTarget>? {
        if(targetResponse == null) return null
        return mutableListOf<PlannedTarget>().apply {
            targetResponse.forEach {
                // The literal string "null" is treated the same as a missing manual id.
                if(it.manualTargetId != null && it.manualTargetId != "null") {
                    // get manual target details
                    manualTargetRepository.getManualTargetV2(it.manualTargetId)?.let { manualTarget ->
                        add(
                            PlannedTarget(
                                it, null, manualTarget, manualTargetRepository.computeObservationParams(
                                    manualTarget
                                )
                            )
                        )
                    }

                } else if(it.targetId != null)
                // This is the body of the unbraced else-if, so the catalog lookup runs only when
                // there is no usable manual id.
                catalogRepository.getObjectById(it.targetId)?.let { catalogObject ->
                    val model = instrumentRepository.currentInstrument?.status?.model
                    // Catalog observation parameters need the connected instrument's model, which
                    // the !! above requires to be present.
                    add(PlannedTarget(
                            it, catalogObject, null,
                            catalogRepository.computeObservationParams(
                                model!!,
                                instrumentRepository.currentInstrument?.status?.filter,
                                catalogObject
                            )
                        )
                    )
                }

            }
        }
    }

    /**
     * convertTargetToTarget fills exactly one of catalogObject or manualTarget.
     */
    data class PlannedTarget(
        val targetResponse: OrionPlannedTarget,
        val catalogObject: CatalogObject?,
        val manualTarget: OrionManualTarget?,
        val params: CatalogRepository.ObservationParams?,
    )

    /**
     * Master changes do not affect this screen.
     */
    override fun masterChanged(isMaster: Boolean) {

    }

    /**
     * Finds the header row in the list already published and updates it in place, without posting
     * a new state. Observers see the change only through the row itself.
     */
    override fun onStatusReceived(instrument: Instrument?, status: StellinaStatus?) {
        if(planData != null) {
            (uiViewState.value?.plannedList?.firstOrNull { it is PlanMyNightDetailHeaderDataModel } as? PlanMyNightDetailHeaderDataModel)?.apply {
                this.setConnectedInstrument(status?.wifiName(), status?.filter)
            }
        }
    }

    /**
     * Clears the instrument shown in the header whether the connection was gained or lost.
     */
    override fun connexionChanged(connected: Boolean) {
        if(planData != null) {
            (uiViewState.value?.plannedList?.firstOrNull { it is PlanMyNightDetailHeaderDataModel } as? PlanMyNightDetailHeaderDataModel)?.apply {
                this.setConnectedInstrument(null, null)
            }
        }
    }

    data class PlannedNightViewState(
        val plannedList: List<AbstractDataModel>
    )

    fun deletePlannedNight(id: String) : Job {
        return launch {
            withLoading {
                repository.deletePlannedNight(id)
                // Emitted only after deletePlannedNight returns.
                _deletedViewState.emit(true)
            }
        }
    }

    /**
     * Looks up the id in the catalog first, then among manual targets. emit returns Unit rather
     * than null, so the elvis chain stops at the first hit and reports an error only when both
     * lookups return null.
     */
    fun getCatalogObject(id: String): Job {
        return launch {
            catalogRepository.getObjectById(id)?.let{
                _openDetailViewState.emit(
                    PlanMyNightDataModel.AnyTargetObject.CatalogObject(it)
                )
            } ?: manualTargetRepository.getManualTargetV2(id)?.let {
                _openDetailViewState.emit(
                    PlanMyNightDataModel.AnyTargetObject.ManualTarget(it)
                )
            } ?: displayError(Exception("Unknown target"))
        }
    }
}
