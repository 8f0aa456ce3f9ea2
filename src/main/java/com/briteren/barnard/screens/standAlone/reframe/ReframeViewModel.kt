package com.briteren.barnard.screens.standAlone.reframe

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.briteren.barnard.core.instrument.BaseInstrumentViewModel
import com.briteren.barnard.data.datasource.cache.sessions.observation.ObservationSessionCache
import com.briteren.barnard.data.model.event.SdkEvent
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.InstrumentModel
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.utils.geometry.Vector2f
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Moves and turns the framing of the running observation over its last image, with a tutorial
 * shown until the user has finished or skipped it once.
 */
@HiltViewModel
class ReframeViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val observationSessionCache: ObservationSessionCache,
) : BaseInstrumentViewModel() {
    override val modules: List<SdkEvent> = listOf()

    enum class TutorialStep { NotIn, Intro, Pan, Rotate, Outro }

    enum class ReframeStatus { Success, Error }

    private val _tutorialStep = MutableLiveData(TutorialStep.NotIn)
    val tutorialStep: LiveData<TutorialStep> = _tutorialStep

    private val _status = MutableLiveData<StellinaStatus>()
    val status: LiveData<StellinaStatus> = _status

    val reframeStatus = MutableLiveData<ReframeStatus>()

    val needToPresentTutorial: Boolean
        get() = !userRepository.isReframeTutorialDone()

    private var subscribed = false

    fun getLastImage(): Bitmap? = observationSessionCache.lastObservation

    fun changeToReframeTutorialStep(step: TutorialStep) {
        _tutorialStep.value = step
    }

    fun markTutorialAsDone() = userRepository.markReframeTutorialAsDone()

    fun canAdjustFraming(): Boolean = currentInstrument?.canAdjustFraming() ?: false

    /** Every model but Stellina is a Vespera. */
    fun isVespera(): Boolean = currentInstrument?.status?.model.let { it != null && it != InstrumentModel.stellina }

    /** The displacement is in pixels of the last image, which the instrument takes one for one. */
    fun adjustObservationFraming(displacement: Vector2f, angleInDegree: Double) = launch {
        withLoading {
            adjustObservationFramingCoroutine(displacement, 1.0, angleInDegree)
        }
    }

    /** Publishes the current status now and each one that follows. */
    fun subscribeStatusUpdate() {
        subscribed = true
        currentInstrument?.status?.let { _status.postValue(it) }
    }

    override fun onStatusChange(status: StellinaStatus?) {
        super.onStatusChange(status)
        if (subscribed && status != null) {
            _status.postValue(status)
        }
    }
}

fun Instrument.isVesperaPro(): Boolean = status.model == InstrumentModel.vesperapro
