/*
 * Turns each instrument status into one ObservationViewState for the observation screen, posted
 * through a LiveData that observers read. The caller sets observationId or storeId beforehand, and
 * these choose which branch of onStatusReceived decides the state. The operation examined is the
 * running sun observation, else the running observation, else the last finished observation. When
 * the status gives no clear answer (no operation, no stopped state to reset, no sun mode), nothing
 * is posted and observers keep the previous state.
 */
package com.briteren.barnard.screens.instrument

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.core.LogType
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.StellinaStatus

import timber.log.Timber

class InstrumentObservationStateModule : StatusEvent {

    private val _observationViewState : MutableLiveData<ObservationViewState> = MutableLiveData()
    val observationViewState : LiveData<ObservationViewState> = _observationViewState

    /**
     * Any non-null value sends every later status through the resume branch; its content is never
     * compared with the operation's id.
     */
    var observationId : String? = null
    /**
     * When set, statuses whose operation belongs to a different store are reported as
     * SelectedObservation instead of being decoded further.
     */
    var storeId : String? = null

    sealed class ObservationViewState {
        data class Pointing(val stackingCountError: Int) : ObservationViewState()
        data class CaptureStarting(val stackingCountError: Int) : ObservationViewState()
        object ImageDisplayed : ObservationViewState()
        data class ObservationStopped(val hasError: Boolean) : ObservationViewState()
        object NoObservation : ObservationViewState()
        object SelectedObservation : ObservationViewState()
        object SunOperationStarted : ObservationViewState()
    }

    override fun onStatusReceived(instrument: Instrument?, status: StellinaStatus?) {
        // sun observation first, then the running observation, then the last finished one
        val currentOperation = status?.currentSunObservationOperation
            ?: status?.currentObservationOperation
            ?: status?.previousOperations?.observation
        // Resume path: the outcome depends only on whether the chosen operation already has
        // captured images, so a missing operation also counts as stopped with an error.
        if (observationId != null) {
            if (!currentOperation?.capture?.images.isNullOrEmpty()) {
                Timber.d(LogType.OBSERVATIONS.log("onStatusReceived - display image resume"))
                _observationViewState.postValue(ObservationViewState.SelectedObservation)
            } else {
                Timber.d(LogType.OBSERVATIONS.log("onStatusReceived - not images"))
                _observationViewState.postValue(ObservationViewState.ObservationStopped(true))
            }
        } else {
            if (storeId != null) {
                // A missing operation yields a null store id, so with storeId "A" and no operation
                // the check gives null != "A" and posts SelectedObservation.
                if (currentOperation?.store?.storeId != storeId) {
                    _observationViewState.postValue(ObservationViewState.SelectedObservation)
                    return
                }
            }

            if (currentOperation != null) {
                if (currentOperation.capture != null) {
                    // Images take priority over the stopped flag, so a stopped capture that
                    // produced images still shows ImageDisplayed.
                    if (currentOperation.capture?.images?.isNotEmpty() == true) {
                        _observationViewState.postValue(ObservationViewState.ImageDisplayed)
                    } else if (currentOperation.stopped) {
                        Timber.d(LogType.OBSERVATIONS.log("onStatusReceived - observation.stopped with " + currentOperation.error))
                        _observationViewState.postValue(
                            ObservationViewState.ObservationStopped(
                                currentOperation.error?.let { true } ?: false))
                    } else {
                        _observationViewState.postValue(
                            ObservationViewState.Pointing(
                                currentOperation.capture?.stackingErrorCount ?: 0))
                    }
                } else if (currentOperation.stopped) {
                    // A stopped observation with no capture, while a sun mode operation runs, is
                    // shown as the sun operation rather than as a stop.
                    if (status?.currentSunModeOperation != null) {
                        _observationViewState.postValue(ObservationViewState.SunOperationStarted)
                    } else {
                        Timber.d(LogType.OBSERVATIONS.log(
                            "onStatusReceived - T2 observation.capture != null observation.stopped"))
                        _observationViewState.postValue(
                            ObservationViewState.ObservationStopped(
                                currentOperation.error?.let { true } ?: false))
                    }
                } else {
                    // Running without a capture yet is treated as pointing with no stacking
                    // errors.
                    _observationViewState.postValue(ObservationViewState.Pointing(0))
                }
            } else {
                // value holds only the last state applied on the main thread, so a postValue still
                // pending is not seen here.
                if (_observationViewState.value is ObservationViewState.ObservationStopped) {
                    // reset view state
                    _observationViewState.postValue(ObservationViewState.NoObservation)
                } else if (status?.currentSunModeOperation != null) {
                    _observationViewState.postValue(ObservationViewState.SunOperationStarted)
                }
            }
        }
    }
}
