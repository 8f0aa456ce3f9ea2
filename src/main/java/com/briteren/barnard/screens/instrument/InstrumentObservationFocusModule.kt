/*
 * Reports autofocus progress from the last step of the status's current observation. It posts a
 * FocusState while that step is a LIVE or MANUAL_CONTINUE autofocus, and posts null otherwise so
 * observers can clear the display. A null status, or one without a current observation, posts
 * nothing, and the previous value stays in place.
 */
package com.briteren.barnard.screens.instrument

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation

class InstrumentObservationFocusModule : StatusEvent {
    private val _focusState = MutableLiveData<FocusState?>()
    val focusState: LiveData<FocusState?> = _focusState

    override fun onStatusReceived(instrument: Instrument?, status: StellinaStatus?) {
        status?.currentObservationOperation?.let { stellinaObservationOperation ->
            // get the last step of the observation
            val step = stellinaObservationOperation.steps.lastOrNull()
            // A null step or a step with no autofocus type falls through to the null post.
            val autofocusType = step?.autofocusType

            // Only these two autofocus types produce progress events; any other type clears the
            // state.
            if (autofocusType != null &&
                (
                    autofocusType == StellinaObservationOperation.StellinaObservationAutofocusStepType.LIVE ||
                    autofocusType == StellinaObservationOperation.StellinaObservationAutofocusStepType.MANUAL_CONTINUE
                )
            ) {
                // send focus progress events
                _focusState.postValue(
                    FocusState(
                        type = autofocusType,
                        progress = stellinaObservationOperation.steps.lastOrNull()?.progress
                    )
                )
            } else {
                // Posting null rather than skipping means a finished or non-live autofocus removes
                // the previous progress value.
                _focusState.postValue(null)
            }
        }
    }

    data class FocusState(
        val type: StellinaObservationOperation.StellinaObservationAutofocusStepType,
        val progress: Float?
    )
}
