package com.briteren.barnard.domain.usecase.moon

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.briteren.barnard.R
import com.briteren.barnard.core.base.RoundedBottomSheetDialogFragment
import com.briteren.barnard.ui.companion.InstrumentResumableObservation
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.InstrumentFilter
import com.briteren.instruments.sdk.models.status.operations.StellinaCaptureStore
import javax.inject.Inject

/**
 * Whether a stored capture can be resumed with the filter the instrument has now: each call posts
 * the capture's store id with the filter state, which the screen turns into a start or a drawer.
 */
class CanResumeObservationUseCase @Inject constructor() {

    enum class CanResumeObservationFilterState { NO_ERROR, NO_FILTER, WRONG_FILTER }

    class ResumeObservationState(val storeId: String, val filterState: CanResumeObservationFilterState)

    private val _resumeObservationStateFlow = MutableLiveData<ResumeObservationState>()
    val resumeObservationStateFlow: LiveData<ResumeObservationState> = _resumeObservationStateFlow

    operator fun invoke(instrument: Instrument, storedCapture: StellinaCaptureStore.StellinaStoredCapture) =
        post(instrument, storedCapture.storeId, storedCapture.filter)

    /** The stored observations screen's form: a row of its list. */
    operator fun invoke(instrument: Instrument, observation: InstrumentResumableObservation) =
        post(instrument, observation.storeId, observation.filter)

    private fun post(instrument: Instrument, storeId: String, filter: InstrumentFilter) {
        _resumeObservationStateFlow.postValue(ResumeObservationState(storeId, filterState(instrument.status.filter, filter)))
    }

    /** A capture stored with a filter can't go on without one; otherwise the filters must match. */
    private fun filterState(current: InstrumentFilter?, stored: InstrumentFilter) = when {
        current == InstrumentFilter.NONE && stored != InstrumentFilter.NONE -> CanResumeObservationFilterState.NO_FILTER
        current != stored -> CanResumeObservationFilterState.WRONG_FILTER
        else -> CanResumeObservationFilterState.NO_ERROR
    }

    /** The drawer telling why the capture can't be resumed. */
    fun getDrawer(context: Context, state: ResumeObservationState): RoundedBottomSheetDialogFragment =
        RoundedBottomSheetDialogFragment.Builder()
            .setIcon(R.drawable.ic_error)
            .setTitle(context.getString(R.string.error))
            .setMessage(
                context.getString(
                    when (state.filterState) {
                        CanResumeObservationFilterState.WRONG_FILTER -> R.string.instrument_operationDisabled_invalidFilter
                        CanResumeObservationFilterState.NO_FILTER -> R.string.instrument_operationDisabled_unwantedFilter
                        else -> R.string.error
                    }
                )
            )
            .setPositiveButton(context.getString(R.string.ok))
            .create()
}
