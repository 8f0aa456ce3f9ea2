/*
 * Records on the current instrument's session info that a board error or previous-boot warning was
 * shown, doing nothing when either is null, and subscribes to no SDK events.
 */
package com.briteren.barnard.screens.standAlone.observation.stopped

import com.briteren.barnard.core.instrument.BaseInstrumentViewModel
import com.briteren.barnard.data.model.event.SdkEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ObservationStoppedViewModel @Inject constructor() : BaseInstrumentViewModel() {
    override val modules: List<SdkEvent> = listOf()

    fun setBoardErrorWarningAsShown() {
        currentInstrument?.sessionInfo?.didShowBoardErrorWarning = true
    }

    fun setPreviousBootErrorWarningAsShown() {
        currentInstrument?.sessionInfo?.didShowPreviousBootErrorWarning = true
    }
}
