/*
 * Holds the UI state of the plan-my-night naming screen. The state covers a name, an advanced
 * flag, the connected instrument with its filter and stored-capture count, and a linked instrument
 * with its filter. Instrument status comes in through onStatusReceived, as the StatusEvent that
 * this view model lists as its only module. onResume asks the repository for the status. Each
 * change starts from the current UiState, or from an empty default when none exists yet, and
 * replaces only the fields it concerns. Status updates are posted with postValue, while the
 * setters assign value directly.
 */
package com.briteren.barnard.screens.modules.planmynight.name

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.briteren.barnard.core.instrument.BaseInstrumentViewModel
import com.briteren.barnard.data.model.event.SdkEvent
import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.InstrumentFilter
import com.briteren.instruments.sdk.models.status.StellinaStatus

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PlanMyNightNameViewModel @Inject constructor() : BaseInstrumentViewModel(), StatusEvent {

    private val _uiState = MutableLiveData<UiState>()
    val uiState: LiveData<UiState> = _uiState

    /**
     * Lists this view model as its only SdkEvent module, which makes it the StatusEvent receiver
     * declared in the class header.
     */
    override val modules: List<SdkEvent> get() = listOf(this)

    override fun onStatusReceived(instrument: Instrument?, currentStatus: StellinaStatus?) {
        // Until some call has produced a state, an empty default is used: blank name, not
        // advanced, no instruments, NONE filter and zero captures.
        val state = _uiState.value ?: UiState("", false, null, InstrumentFilter.NONE, 0, null, null)

        // A null status clears the connected instrument and resets its filter to NONE. Name,
        // advanced, the linked instrument and the last capture count are kept.
        if (currentStatus == null) {
            Timber.d("Change the state $state to connectedInstrument=null")
            _uiState.postValue(UiState(
                    state.name,
                    state.advanced,
                    null,
                    InstrumentFilter.NONE,
                    state.connectedInstrumentStoredCaptureAmount,
                    state.linkedInstrument,
                    state.linkedInstrumentFilter
            ))
            return
        }

        // The state is posted only when the instrument id or the reported filter differs from what
        // is stored. A change in capture count alone triggers no update. A null instrument with a
        // non-null status leaves the state unchanged.
        if (null != instrument &&
                (state.connectedInstrument != instrument.telescopeId ||
                        (state.connectedInstrumentFilter != currentStatus.filter))
        ) {
            Timber.d("Change the state $state to connectedInstrument=${instrument.telescopeId}")
            Timber.d("store size : ${currentStatus.captureStore?.storedCaptures?.size}")
            // Solar and dust filters are reported as no filter
            val instrumentFilter: InstrumentFilter =
                    if (currentStatus.filter == InstrumentFilter.SOLAR
                            || currentStatus.filter == InstrumentFilter.DUST
                    ) {
                        InstrumentFilter.NONE
                    } else {
                        currentStatus.filter
                    }
            // A missing capture store or capture list counts as zero stored captures.
            _uiState.postValue(
                    UiState(
                            state.name,
                            state.advanced,
                            currentStatus.wifiName(),
                            instrumentFilter,
                            currentStatus.captureStore?.storedCaptures?.size ?: 0,
                            state.linkedInstrument,
                            state.linkedInstrumentFilter
                    )
            )
            return
        }

    }

    fun setLinkedInstrument(linkedInstrumentId: String, linkedInstrumentFilter: String?) {
        val state = _uiState.value ?: UiState("", false, null, InstrumentFilter.NONE, 0, null, null)

        // A null filter name falls back to NONE. A name that matches no InstrumentFilter constant
        // makes valueOf throw IllegalArgumentException.
        val instrumentFilter = InstrumentFilter.valueOf(linkedInstrumentFilter ?: "NONE")
        Timber.d("Change the state $state to linkedInstrument=$linkedInstrumentId and linkedInstrumentFilter=$instrumentFilter")
        // This is assigned through value, unlike the posted status updates, so observers see it at
        // once. The call must therefore run on the main thread.
        _uiState.value = UiState(
            state.name,
            state.advanced,
            state.connectedInstrument,
            state.connectedInstrumentFilter,
            state.connectedInstrumentStoredCaptureAmount,
            linkedInstrumentId,
            instrumentFilter
        )
    }

    fun setAdvanced(advanced: Boolean) {
        val state = _uiState.value ?: UiState("", false, null, InstrumentFilter.NONE, 0, null, null)
        Timber.d("Change the state $state to advanced=$advanced")
        _uiState.value = UiState(
            state.name,
            advanced,
            state.connectedInstrument,
            state.connectedInstrumentFilter,
            state.connectedInstrumentStoredCaptureAmount,
            state.linkedInstrument,
            state.linkedInstrumentFilter
        )
    }

    fun setName(name: String) {
        val state = _uiState.value ?: UiState("", false, null, InstrumentFilter.NONE, 0, null, null)
        Timber.d("Change the state $state to name=$name")
        _uiState.value = UiState(
            name,
            state.advanced,
            state.connectedInstrument,
            state.connectedInstrumentFilter,
            state.connectedInstrumentStoredCaptureAmount,
            state.linkedInstrument,
            state.linkedInstrumentFilter
        )
    }

    /**
     * Returns the launched Job so the caller can cancel or await the status request. The result of
     * getStatus is not used here.
     */
    fun onResume(): Job {
        return launch {
            instrumentRepository.getStatus()
        }
    }

    /**
     * A plain class with hand-written equals, hashCode and toString covering all seven fields. It
     * has no copy method, which is why each change above rebuilds it field by field.
     */
    class UiState(
            val name: String,
            val advanced: Boolean,
            val connectedInstrument: String?,
            val connectedInstrumentFilter: InstrumentFilter,
            val connectedInstrumentStoredCaptureAmount: Int,
            val linkedInstrument: String?,
            val linkedInstrumentFilter: InstrumentFilter?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UiState) return false

            if (name != other.name) return false
            if (advanced != other.advanced) return false
            if (connectedInstrument != other.connectedInstrument) return false
            if (connectedInstrumentFilter != other.connectedInstrumentFilter) return false
            if (connectedInstrumentStoredCaptureAmount != other.connectedInstrumentStoredCaptureAmount) return false
            if (linkedInstrument != other.linkedInstrument) return false
            return linkedInstrumentFilter == other.linkedInstrumentFilter
        }

        /**
         * A 31-multiplier hash over the same fields that equals compares, with null fields
         * contributing 0, so equal states always give the same hash.
         */
        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + advanced.hashCode()
            result = 31 * result + (connectedInstrument?.hashCode() ?: 0)
            result = 31 * result + connectedInstrumentFilter.hashCode()
            result = 31 * result + connectedInstrumentStoredCaptureAmount.hashCode()
            result = 31 * result + (linkedInstrument?.hashCode() ?: 0)
            result = 31 * result + (linkedInstrumentFilter?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "UiState(name=$name, advanced=$advanced, connectedInstrument=$connectedInstrument, connectedInstrumentFilter=$connectedInstrumentFilter, connectedInstrumentStoredCaptureAmount=$connectedInstrumentStoredCaptureAmount, linkedInstrument=$linkedInstrument, linkedInstrumentFilter=$linkedInstrumentFilter)"
        }

    }
}
