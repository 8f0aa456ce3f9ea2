/*
 * Tracks the most recent observation reported by the observation module and offers a stop action
 * for each kind of observation. The module is created with this view model as its listener, so
 * onNewObservationReceived keeps lastObservation current and the type checks read it. Each stop
 * call sends the matching repository request in its own launched coroutine.
 */
package com.briteren.barnard.screens.standAlone.observation.photon

import com.briteren.barnard.core.instrument.BaseInstrumentViewModel
import com.briteren.barnard.data.model.event.SdkEvent
import com.briteren.barnard.screens.instrument.InstrumentObservationModule
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ObservationPhotonViewModel @Inject constructor() : BaseInstrumentViewModel(), InstrumentObservationModule.ObservationListener {
    /**
     * Null until the first observation arrives, so every type check returns false before then.
     */
    private var lastObservation: StellinaObservationOperation? = null

    private val instrumentObservationModule = InstrumentObservationModule(this)

    override val modules: List<SdkEvent> = listOf(
        instrumentObservationModule
    )

    /**
     * Returns the launched Job so a caller can wait for or cancel the request.
     */
    fun stopObservation(): Job = launch {
        instrumentRepository.stopObservation()
    }

    fun stopPlaylist(): Job = launch {
        instrumentRepository.stopPlaylist()
    }

    fun stopPlanObservation(): Job = launch {
        instrumentRepository.stopPlan()
    }

    fun stopSunObservation(): Job = launch {
        instrumentRepository.stopSunObservation()
    }

    fun isSunObservation(): Boolean {
        return lastObservation?.observationType == StellinaObservationOperation.StellinaObservationType.SUN
    }

    fun isPlanObservation(): Boolean {
        return lastObservation?.observationType == StellinaObservationOperation.StellinaObservationType.PLAN
    }

    fun isPlaylistObservation(): Boolean {
        return lastObservation?.observationType == StellinaObservationOperation.StellinaObservationType.PLAYLIST
    }

    override fun onNewObservationReceived(observation: StellinaObservationOperation) {
        lastObservation = observation
    }
}
