/*
 * Drives the observation pointing screen. Once startListening runs, it feeds one instrument status
 * snapshot to the two observation modules. The observation module then calls back with each new
 * observation. Manual targets show the name carried by the observation. Other targets are resolved
 * from the catalog, their localized name is published, and a trivia session is built for the
 * current capture step. The last observation is kept for the observation-type checks. Trivia views
 * are counted back to the trivia repository.
 */
package com.briteren.barnard.screens.standAlone.observation.pointing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briteren.barnard.core.instrument.BaseInstrumentViewModel
import com.briteren.barnard.data.model.event.SdkEvent
import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.barnard.data.model.response.trivia.MatchedTrivia
import com.briteren.barnard.data.model.response.trivia.TriviaSession
import com.briteren.barnard.data.repository.catalog.CatalogRepository
import com.briteren.barnard.data.repository.trivia.TriviaRepository
import com.briteren.barnard.screens.instrument.InstrumentObservationModule
import com.briteren.barnard.screens.instrument.InstrumentObservationStepModule
import com.briteren.catalog.data.model.CatalogObject
import com.briteren.instruments.sdk.errors.SilenceSdkException
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ObservationPointingViewModel @Inject constructor(
    private val catalogRepository: CatalogRepository,
    private val triviaRepository: TriviaRepository
) : BaseInstrumentViewModel(), InstrumentObservationModule.ObservationListener {

    /**
     * The catalog object currently resolved. It is null before the first lookup and after a manual
     * target, and its id is compared with incoming observations to skip repeated lookups.
     */
    internal var target: CatalogObject? = null
    var lastObservation: StellinaObservationOperation? = null

    private val _pointingObjectName = MutableLiveData<String>()
    val pointingObjectName: LiveData<String> = _pointingObjectName

    internal var triviaSession: TriviaSession? = null
    private val _triviaList = MutableLiveData<List<ObservationTriviaDataModel>>()
    val triviaList: LiveData<List<ObservationTriviaDataModel>> = _triviaList

    /**
     * Registers this view model as the listener, so the module delivers observations to
     * onNewObservationReceived.
     */
    val instrumentObservationModule = InstrumentObservationModule(this)
    val instrumentObservationStep = InstrumentObservationStepModule()

    /**
     * startListening casts each of these modules to StatusEvent, so every module listed here must
     * also implement it.
     */
    override val modules: List<SdkEvent> = listOf(instrumentObservationModule, instrumentObservationStep)

    fun startListening() = launch {
        val status = instrumentRepository.getStatus() as StellinaStatus
        modules.forEach { (it as StatusEvent).onStatusReceived(currentInstrument, status) }
    }

    fun stopObservation() = launch {
        instrumentRepository.stopObservation()
    }

    fun stopPlaylist() = launch {
        instrumentRepository.stopPlaylist()
    }

    fun stopPlanObservation() = launch {
        instrumentRepository.stopPlan()
    }

    fun stopSunObservation() = launch {
        instrumentRepository.stopSunObservation()
    }

    override fun onNewObservationReceived(observation: StellinaObservationOperation) {
        lastObservation = observation

        // Clearing target here means the next catalog-based observation always triggers a lookup,
        // whatever its id.
        if (observation.target.targetType == StellinaObservationOperation.ObservationTargetType.MANUAL) {
            target = null
            _pointingObjectName.postValue(observation.target.objectName)
        } else if (target == null || target?.id != observation.target.objectId) {
            // if has not been set or a different object from last push target
            getTarget(observation.target.objectId)
        }
    }

    /**
     * The lookup runs once and is wrapped in a single-element flow. A missing object ends the
     * flow, leaving the previous name and trivia in place.
     */
    fun getTarget(id: String?) = launch {
        flowOf(catalogRepository.getObjectById(id ?: ""))
            // a missing catalog object ends the flow with a silent SDK error
            .map { it ?: throw SilenceSdkException() }
            .collect { target ->
                this@ObservationPointingViewModel.target = target
                _pointingObjectName.postValue(target.getLocaleName())
                // Trivia is built only when a capture step has been received. Without one, only
                // the name is updated and the earlier session stays.
                instrumentObservationStep.observationCaptureStep.value?.let {
                    val session = triviaRepository.createTriviaSession(target, it.observationId, it.captureStep)
                    triviaSession = session
                    // One model is created per session item, in order, so a list position is also
                    // an index into session.item for updateTriviaCount.
                    _triviaList.postValue(ArrayList<ObservationTriviaDataModel>().also { list ->
                        session.item.forEach { content ->
                            list.add(
                                ObservationTriviaDataModel(
                                    session.catalogObject,
                                    content
                                )
                            )
                        }
                    })
                }
            }
    }

    /**
     * These three checks all return false until a first observation has been received.
     */
    fun isSunObservation() = lastObservation?.observationType == StellinaObservationOperation.StellinaObservationType.SUN
    fun isPlanObservation() = lastObservation?.observationType == StellinaObservationOperation.StellinaObservationType.PLAN
    fun isPlaylistObservation() = lastObservation?.observationType == StellinaObservationOperation.StellinaObservationType.PLAYLIST

    // TRIVIA MANAGEMENT
    fun updateTriviaCount(position: Int) {
        // Does nothing without a session. Position must index session.item. displayedCount grows
        // on every call, including repeats of the same position, while a matched trivia is counted
        // in the repository only once per session.
        triviaSession?.let { trivia ->
            trivia.displayedCount ++
            val content = trivia.item[position]
            // For matched trivia, the displayed flag is set only after the repository update
            // returns, so rapid repeated calls may each reach the update.
            viewModelScope.launch {
                if (content !is MatchedTrivia) {
                    triviaRepository.updateCount()
                } else if (content.displayed) {
                    Timber.i("Not going to increase trivia count as it was already displayed in this session")
                } else {
                    triviaRepository.updateCount(content.trivia)
                    content.displayed = true
                }
            }
        }
    }

    fun setBoardErrorWarningAsShown() {
        // These flags live on the instrument's session info. They are silently skipped when there
        // is no current instrument or no session info.
        currentInstrument?.sessionInfo?.didShowBoardErrorWarning = true
    }

    fun setPreviousBootErrorWarningAsShown() {
        currentInstrument?.sessionInfo?.didShowPreviousBootErrorWarning = true
    }
}
