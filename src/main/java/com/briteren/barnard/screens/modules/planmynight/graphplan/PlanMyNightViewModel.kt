/*
 * Drives the plan-my-night screen. It builds an observation window around sunset and sunrise,
 * loads catalog objects, user targets and the connected instrument's resumable captures, and
 * publishes timeline and list state for the view. Loading runs initializePage, then loadPage
 * (observatory, then initializeTime), then getAllObject, loadAllObjects, onObjectsLoaded and
 * onAllObjectsLoaded, ending with one altitude computation per model. allDataModel and the window
 * timestamps are shared across these steps, so initializeTime must run before onAllObjectsLoaded
 * reads the window. Plan edits go through selectedPlan and plannedObjects: call setSelectedPlan
 * before savePlannedEdition or removePlannedObject, and savePlannedNight persists the list sorted
 * by start time.
 */
package com.briteren.barnard.screens.modules.planmynight.graphplan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.briteren.barnard.core.instrument.BaseInstrumentViewModel
import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.barnard.data.repository.ManualTargetRepository
import com.briteren.barnard.data.repository.ObjectPreferenceRepository
import com.briteren.barnard.data.repository.ObservatoryRepositoryV2
import com.briteren.barnard.data.repository.catalog.CatalogRepository
import com.briteren.barnard.data.repository.planmynight.PlanMyNightRepository
import com.briteren.barnard.domain.converters.planMyNight.PlanMyNightGraphConverter
import com.briteren.barnard.screens.modules.planmynight.date.PlanMyNightDateViewModel
import com.briteren.barnard.screens.modules.planmynight.detail.PlanMyNightEditionData
import com.briteren.barnard.screens.modules.planmynight.filter.FilterData
import com.briteren.barnard.screens.modules.planmynight.graphplan.recycler.PlanMyNightDataModel
import com.briteren.instruments.sdk.models.status.operations.StellinaCaptureStore
import java.util.Calendar
import java.util.TimeZone
import java.util.UUID
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.zip
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt supplies the repositories and converter; the internal ones are also reachable by the click
 * and error handler classes that receive this view model.
 */
@HiltViewModel
class PlanMyNightViewModel @Inject constructor(
        internal val catalogRepository: CatalogRepository,
        internal val observatoryRepository: ObservatoryRepositoryV2,
        internal val planMyNightRepository: PlanMyNightRepository,
        internal val converter: PlanMyNightGraphConverter,
        internal val manualTargetRepository: ManualTargetRepository,
        private val objectPreferenceRepository: ObjectPreferenceRepository
) : BaseInstrumentViewModel() {
    companion object {}

    /**
     * loadPage compares incoming edition data with this, using equals, to skip reloading the same
     * plan.
     */
    var currentPMN: PlanMyNightEditionData? = null
    var observatory: OrionObservatory? = null
    var linkedInstrument: String? = null
    /**
     * Whole hours of the window, truncated by calculateTimeDifferenceInHours.
     */
    var totalObservationHours = 0
    var startObservation: Calendar? = null
    /**
     * Reading this before initializeTime has run throws UninitializedPropertyAccessException.
     */
    lateinit var endObservation: Calendar
    /**
     * Epoch milliseconds copied from the selected date's sun times; both stay 0 until
     * initializeTime runs.
     */
    var sunriseTimestamp: Long = 0
    var sunsetTimestamp: Long = 0

    var filterData = FilterData()
    /**
     * Reset on each loadAllObjects, then filled with catalog objects and targets, then stored
     * captures; filtering and saved-plan conversion read from it.
     */
    internal var allDataModel = mutableListOf<PlanMyNightDataModel>()

    internal val _listViewState = MutableLiveData<List<PlanMyNightDataModel>>()
    val listViewState: LiveData<List<PlanMyNightDataModel>> = _listViewState

    internal val _plannedObjects = MutableLiveData<List<PlanMyNightDataModel>>(emptyList())
    val plannedObjects: LiveData<List<PlanMyNightDataModel>> = _plannedObjects

    internal val _selectedPlan = MutableLiveData<PlanMyNightDataModel?>()
    val selectedPlan: LiveData<PlanMyNightDataModel?> = _selectedPlan

    /**
     * Has no replay, so an id emitted while nothing collects is lost.
     */
    internal val _saveViewState = MutableSharedFlow<UUID>()
    val saveViewState: SharedFlow<UUID> = _saveViewState

    internal val _uiViewState = MutableLiveData<GraphViewState>()
    val uiViewState: LiveData<GraphViewState> = _uiViewState

    /**
     * Both arguments are force-unwrapped, so a null one throws inside the launched coroutine.
     */
    fun getAllObject(observatory: OrionObservatory?, planMyNightEditionData: PlanMyNightEditionData?) = launch {
        withLoading {
            loadAllObjects(planMyNightEditionData!!, observatory!!)
        }
    }

    private suspend fun loadAllObjects(planMyNightEditionData: PlanMyNightEditionData, observatory: OrionObservatory) {
        // A fresh list keeps a second load from appending duplicates to the previous results.
        allDataModel = arrayListOf()
        // The catalog is fetched as soon as this runs, and flowOf then emits that result as one
        // list.
        val objectFlow = flowOf(catalogRepository.getAllObjectsInCatalog())
                .catch { _uiViewState.postValue(GraphViewState.Error) }
                .map { allObjectDataResponses -> converter.convertObjectList(allObjectDataResponses) }
        // The zip below pairs only first emissions, and objectFlow emits once, so only the first
        // emission of userTargets is used.
        val targetFlow = manualTargetRepository.userTargets
                .catch { _uiViewState.postValue(GraphViewState.Error) }
                .map { targets -> converter.convertManualTargetList(targets) }
        objectFlow.zip(targetFlow) { objects, targets -> objects.plus(targets) }
                .collect { value -> onObjectsLoaded(value, planMyNightEditionData, observatory) }
    }

    private suspend fun onObjectsLoaded(value: List<AbstractDataModel>, planMyNightEditionData: PlanMyNightEditionData, observatory: OrionObservatory) {
        // Every converted element must be a PlanMyNightDataModel, or the cast throws
        // ClassCastException.
        allDataModel.addAll(value.map { it as PlanMyNightDataModel })

        // catch only covers upstream failures, so errors from conversion or from
        // onAllObjectsLoaded reach the caller instead of reportGraphError.
        flowOf(
            getResumableObservations(
                instrumentId = planMyNightEditionData.linkedInstrument,
                filter = planMyNightEditionData.filter ?: "NONE"
            )
        ).catch { reportGraphError(this@PlanMyNightViewModel) }
            // Each batch of stored captures is converted together with the models loaded so far.
            .map { converter.convertInstrumentObservationsList(it, allDataModel) }
            .collect { onAllObjectsLoaded(it, observatory) }
    }

    /**
     * Runs after every collected capture batch, so each batch re-posts state and restarts altitude
     * computation over the whole list.
     */
    private fun onAllObjectsLoaded(value: List<AbstractDataModel>, observatory: OrionObservatory) {
        allDataModel.addAll(value.map { it as PlanMyNightDataModel })

        // Example: sunset at 19:42:00 UTC plus one hour is 20:42, and zeroing the minutes gives
        // 20:00 as the default selected time.
        filterData.selectedTimestamp = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            .apply {
                timeInMillis = sunsetTimestamp
                add(Calendar.HOUR_OF_DAY, 1)
                set(Calendar.MINUTE, 0)
            }.timeInMillis

        // postValue lets this be called off the main thread. The startObservation!! call throws if
        // initializeTime has not run.
        _uiViewState.postValue(
            GraphViewState.Success(
                startOfTimelineTerminator = startObservation!!.timeInMillis,
                endOfTimelineTerminator = endObservation.timeInMillis,
                sunrisePosition = sunriseTimestamp,
                sunsetPosition = sunsetTimestamp
            )
        )

        // compute graphs
        computeAltitude(allDataModel, observatory)
    }

    fun updateFilter(search: String?) = launch {
        // Rebuilds the visible list from allDataModel, using stored object preferences, the search
        // text and filterData.
        _listViewState.postValue(converter.filterObjectList(allDataModel, objectPreferenceRepository.getObjectPreferenceMap(), search, filterData))
    }

    /**
     * Starts one coroutine per item on Dispatchers.Default, passing its index and the whole list
     * to the routine. A null observatory throws separately in each coroutine.
     */
    fun computeAltitude(list: List<PlanMyNightDataModel>, observatory: OrionObservatory?) {
        list.forEachIndexed { index, item ->
            launch {
                withContext(Dispatchers.Default) {
                    computeAltitudeRoutine(item, observatory!!, index, list)
                }
            }
        }
    }

    /**
     * Replaced whenever getResumableObservations reaches its final assignment.
     */
    var resumableObservations: List<StellinaCaptureStore.StellinaStoredCapture> = listOf()
        private set

    fun initializePage(planMyNightData: PlanMyNightEditionData) = launch {
        Timber.i("initialize Plan Page - $planMyNightData")

        withLoading {
            loadPage(planMyNightData)
        }
    }

    private suspend fun loadPage(planMyNightData: PlanMyNightEditionData) {
        // currentPMN is set before the observatory loads, so a later call with equal data returns
        // here even if that load failed.
        if (currentPMN == planMyNightData) return

        currentPMN = planMyNightData

        linkedInstrument = planMyNightData.linkedInstrument

        // A null observatoryId throws before any flow is built.
        val observatoryFlow = flowOf(
            observatoryRepository.getObservatory(planMyNightData.observatoryId!!)
        )

        // catch only sees upstream failures; errors thrown while loading the objects pass
        // through.
        PlanMyNightNotNullFlow(observatoryFlow)
            .catch { e -> PlanMyNightErrorHandler(this@PlanMyNightViewModel).handle(this, e) }
            .collect { value ->
                observatory = value
                // Must precede getAllObject, because onAllObjectsLoaded reads the window
                // timestamps this sets.
                initializeTime(planMyNightData.selectedDate!!)
                getAllObject(value, planMyNightData)
            }
    }

    fun savePlannedNight(planId: String?, planName: String, linkedInstrument: String?, instrumentFilter: String?) = launch {
        withLoading {
            // Throws if plannedObjects holds no value. With no observatory, id and name are saved
            // as the text "null". Each id from the save flow is re-emitted, so one save yields one
            // event.
            planMyNightRepository.savePlannedNight(
                planId,
                planName,
                linkedInstrument,
                instrumentFilter,
                startObservation?.time,
                observatory?.id.toString(),
                observatory?.name.toString(),
                plannedObjects.value!!.sortedWith(PlanMyNightStartTimestampComparator()).toMutableList()
            )
                .collect { _saveViewState.emit(it) }
        }
    }

    // Observation window runs from 1h30 before sunset to 1h30 after sunrise
    fun initializeTime(timeModel: PlanMyNightDateViewModel.SelectedDateModel) {
        sunsetTimestamp = timeModel.sunLifetime.set.timeInMillis
        sunriseTimestamp = timeModel.sunLifetime.rise.timeInMillis
        // Cloning keeps the additions from changing the calendars held by the selected date model.
        endObservation = timeModel.sunLifetime.rise.clone() as Calendar
        endObservation.add(Calendar.HOUR_OF_DAY, 1)
        endObservation.add(Calendar.MINUTE, 30)
        startObservation = timeModel.sunLifetime.set.clone() as Calendar
        startObservation!!.add(Calendar.HOUR_OF_DAY, -1)
        startObservation!!.add(Calendar.MINUTE, -30)
        // Example: sunset 20:00 and sunrise 06:30 next day give a window from 18:30 to 08:00,
        // which is 13h30, so 13 is stored.
        totalObservationHours = calculateTimeDifferenceInHours(startObservation!!, endObservation)
    }

    private fun calculateTimeDifferenceInHours(start: Calendar, end: Calendar): Int {
        // abs makes argument order irrelevant. Each integer division truncates, so 13h59 yields
        // 13.
        val durationMillis = Math.abs(end.getTimeInMillis() - start.getTimeInMillis())
        val durationSeconds = durationMillis / 1000
        val durationMinutes = durationSeconds / 60
        val durationHours = durationMinutes / 60
        return durationHours.toInt()
    }

    /**
     * With no current instrument or status, this stores and returns an empty list. A capture
     * counts only if its filter name equals filter exactly and it is marked resumable.
     */
    fun getResumableObservations(instrumentId: String?, filter: String?): List<StellinaCaptureStore.StellinaStoredCapture> {
        val list = mutableListOf<StellinaCaptureStore.StellinaStoredCapture>()
        val instrument = currentInstrument
        val status = instrument?.status

        if (status != null) {
            // This early return skips the assignment below, so resumableObservations keeps its
            // earlier value when the instrument does not match.
            if (status.wifiName() != instrumentId) {
                return emptyList()
            }
            status.captureStore?.storedCaptures?.forEach { storedCapture ->
                if (storedCapture.filter.name == filter && storedCapture.resumable) {
                    list.add(storedCapture)
                }
            }
        }

        resumableObservations = list
        return list
    }

    fun initSavedPlan(id: String, planDate: Calendar) = launch {
        withLoading {
            // Suspends until the repository flow for id completes. allDataModel is read on each
            // emit, so conversion uses whatever list the view model holds at that moment;
            // postValue lets this run off the main thread.
            planMyNightRepository.getPlannedNight(id)
                .map { converter.convertSavedPlan(it, allDataModel, planDate) }
                .collect { _plannedObjects.postValue(it) }
        }
    }

    fun addPlannedObject(newObject: PlanMyNightDataModel) {
        // Assigning a new list rather than mutating lets observers see the change. Setting value
        // must happen on the main thread.
        val currentList = _plannedObjects.value ?: emptyList()
        _plannedObjects.value = currentList + newObject
    }

    fun setSelectedPlan(item: PlanMyNightDataModel?) {
        _selectedPlan.value = item
    }

    fun savePlannedEdition(start: Long, end: Long) {
        // Requires a selection. The selected model is changed in place before the contains check,
        // which relies on equals.
        val selected = selectedPlan.value!!
        selected.startTimestamp = start
        selected.endTimestamp = end

        // plannedObjects starts as an empty list, so this is non-null unless something posts null.
        if (plannedObjects.value!!.contains(selected)) {
            updatePlannedObject(selected)
        } else {
            addPlannedObject(selected)
        }

        setSelectedPlan(null)
    }

    fun removePlannedObject() {
        val currentList = _plannedObjects.value ?: emptyList()
        // Drops every entry equal to the selection. With no selection, only null entries would
        // match, so nothing is removed.
        _plannedObjects.value = currentList.filter { it != selectedPlan.value }

        setSelectedPlan(null)
    }

    fun updatePlannedObject(updatedObject: PlanMyNightDataModel) {
        val currentList = _plannedObjects.value ?: emptyList()

        // Every entry whose id matches is replaced; an unknown id leaves the list contents
        // unchanged.
        val updatedList = currentList.map {
            if (it.id == updatedObject.id) {
                updatedObject
            } else {
                it
            }
        }

        _plannedObjects.value = updatedList
    }

    fun onItemClicked(item: PlanMyNightDataModel, search: String?) = launch {
        // Hands the click to the item click handler, which runs inside withLockingUi.
        withLockingUi {
            PlanMyNightItemClickHandler(this@PlanMyNightViewModel, item).run()
        }
    }

    /**
     * Success carries epoch milliseconds for the timeline ends and the sun markers; Error is
     * posted when a catalog, target or observatory load fails.
     */
    sealed class GraphViewState {
        data class Success(
                val startOfTimelineTerminator: Long,
                val endOfTimelineTerminator: Long,
                val sunrisePosition: Long,
                val sunsetPosition: Long
        ) : GraphViewState()

        object Error : GraphViewState()
    }

    // Counts resumable planned objects other than the selected one, stored captures excluded
    fun getNbAddedMultiNights(): Int {
        // Returns 0 when plannedObjects holds no value.
        return plannedObjects.value?.filter {
            !it.equals(selectedPlan.value) &&
                    it.model !is PlanMyNightDataModel.AnyTargetObject.StoredCapture &&
                    it.isResumable
        }?.size ?: 0
    }
}
