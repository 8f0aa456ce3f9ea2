/*
 * Tracks the operation an instrument is running, or last ran, and exposes it as Compose state for
 * a widget, along with the latest captured image of an observation. Status events reach
 * onStatusReceived, which passes non-null statuses to update; update stores the status, picks the
 * operation and derives displayedImage. Setting closedOperationStartTime re-runs update on the
 * stored status so that only operations started earlier are shown. The rest checks filters before
 * a stored capture is resumed and launches start and stop commands through instrumentRepository,
 * with matching can-stop queries.
 */
package com.briteren.barnard.ui.component.widget.youtube

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.briteren.barnard.core.instrument.BaseInstrumentViewModel
import com.briteren.barnard.data.model.event.ConnexionEvent
import com.briteren.barnard.data.model.event.SdkEvent
import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.barnard.domain.usecase.moon.CanResumeObservationUseCase
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.InstrumentFilter
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.models.status.operations.StellinaCaptureStore
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaOperation

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf

import timber.log.Timber

@HiltViewModel
class CurrentOperationWidgetViewModel @Inject constructor() : BaseInstrumentViewModel(), StatusEvent,
    ConnexionEvent {

    /**
     * Assigned only in update; the closedOperationStartTime setter checks isInitialized before
     * reading it.
     */
    lateinit var status: StellinaStatus

    var connected by mutableStateOf(false)
        private set

    var operation: StellinaOperation? by mutableStateOf(null)

    var displayedImage: DisplayedObservationImage? by mutableStateOf(null)

    /**
     * When connected, a stored status is re-evaluated against the new limit; when disconnected,
     * the shown operation is cleared instead.
     */
    var closedOperationStartTime: Long? = null
        set(value) {
            field = value
            if (connected) { if (::status.isInitialized) update(status) }
            else operation = null
        }

    /**
     * Lists this view model as its only SdkEvent module.
     */
    override val modules: List<SdkEvent>
        get() = listOf(this)

    override fun onStatusReceived(
        instrument: Instrument?,
        status: StellinaStatus?,
    ) {
        // A null status is ignored, so the last operation and image stay shown.
        status?.let { update(it) }
    }

    /**
     * Only records the flag; the shown operation is cleared later, when closedOperationStartTime
     * is set while disconnected.
     */
    override fun connexionChanged(connected: Boolean) { this.connected = connected }

    override fun masterChanged(isMaster: Boolean) { }

    fun update(status: StellinaStatus) {
        this.status = status
        // Any received status counts as being connected, even without a connexionChanged call.
        connected = true

        // Running operations are checked in a fixed priority order, and the first non-null one
        // wins.
        operation = with(status) {
            currentAutoInitOperation
                ?: currentDarkCalibrationOperation
                ?: currentObservationOperation
                ?: currentSunObservationOperation
                ?: currentPlanOperation
                ?: currentSunModeOperation
                // Otherwise, the latest previous operation started before the closed one
                ?: previousOperations
                    .let {
                        // Example: with closedOperationStartTime 1000 and previous plan 800,
                        // observation 1200 and autoInit 500, the observation is dropped and the
                        // plan, the latest remaining, is chosen. A start time equal to the limit
                        // is excluded. When the limit is null, the latest previous operation is
                        // chosen. When none remains, operation becomes null.
                        listOf(
                            it.autoInit,
                            it.observation,
                            it.plan,
                            it.generateDark
                        )
                    }
                    .filterNotNull()
                    .filter { it.startTime < (closedOperationStartTime ?: Long.MAX_VALUE) }
                    .sortedByDescending { it.startTime }
                    .firstOrNull()
        }

        with(operation) {
            when (this) {
                is StellinaObservationOperation -> {
                    // The local copy allows the smart cast to a non-null capture.
                    val capture = capture
                    if (capture != null) {
                        // Only the newest image is shown. A missing image, missing url or null
                        // instrument leaves the previous displayedImage in place.
                        capture.images?.lastOrNull()?.url?.let { url ->
                            currentInstrument?.makeHttpUrl(url)?.let {
                                displayedImage = DisplayedObservationImage(it)
                            }
                        }
                    } else {
                        displayedImage = null
                    }
                }
                else -> {}
            }
        }
    }

    fun computeResumeObservationFilterError(
        storedObservation: StellinaCaptureStore.StellinaStoredCapture
    ): CanResumeObservationUseCase.CanResumeObservationFilterState {
        // Example: with no filter installed, a stored NONE capture gives NO_ERROR and any other
        // filter gives NO_FILTER. With no current instrument, the current filter is null, so any
        // stored filter gives WRONG_FILTER.
        return if (currentInstrument?.status?.filter == InstrumentFilter.NONE) {
            if (storedObservation.filter == InstrumentFilter.NONE) {
                CanResumeObservationUseCase.CanResumeObservationFilterState.NO_ERROR
            } else {
                CanResumeObservationUseCase.CanResumeObservationFilterState.NO_FILTER
            }
        } else {
            if (storedObservation.filter != currentInstrument?.status?.filter) {
                CanResumeObservationUseCase.CanResumeObservationFilterState.WRONG_FILTER
            } else {
                CanResumeObservationUseCase.CanResumeObservationFilterState.NO_ERROR
            }
        }
    }

    fun startStoredObservation(storeId: String) = launch {
        withLoading(force = false) {
            instrumentRepository.startObservationFromStoredCapture(storeId)
            // flowOf(Unit) emits once, so the log line runs once after the repository call
            // returns.
            flowOf(Unit)
                .catch { Timber.e(it) }
                .collect {
                    Timber.i("Observation $storeId resumed")
                }
        }
    }

    /**
     * False when there is no current instrument, as for each can-stop query below.
     */
    fun canStopAutoInit(): Boolean = currentInstrument?.canStopAutoInit() == true

    fun stopAutoInit() = launch {
        instrumentRepository.stopAutoInit()
    }

    fun canStopPlaylist(): Boolean = currentInstrument?.canStopPlaylist() == true

    fun stopPlaylist() = launch {
        instrumentRepository.stopPlaylist()
    }

    fun stopObservation() = launch {
        instrumentRepository.stopObservation()
    }

    fun canStopObservation(): Boolean = currentInstrument?.canStopObservation() == true

    fun canStopSunObservation(): Boolean = currentInstrument?.canStopSunObservation() == true

    fun stopSunObservation() = launch {
        instrumentRepository.stopSunObservation()
    }

    fun canStopPlan(): Boolean = currentInstrument?.canStopPlan() == true

    fun stopPlan() = launch {
        instrumentRepository.stopPlan()
    }

    fun canStopDarks(): Boolean = currentInstrument?.canStopDarks() == true

    fun stopDarks() = launch {
        instrumentRepository.stopGenerateDark()
    }

    /**
     * Holds the url built by makeHttpUrl from the last capture image.
     */
    data class DisplayedObservationImage(val imageUrl: String?)
}
