package com.briteren.barnard.screens.standAlone.mosaic.tutorial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.briteren.barnard.core.base.BaseViewModel
import com.briteren.barnard.core.user.UserManager
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.barnard.screens.standAlone.mosaic.tutorial.adapter.MosaicTutorialDataModel
import com.briteren.instruments.sdk.models.status.InstrumentModel
import com.briteren.instruments.sdk.repository.InstrumentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The pages of the mosaic and resumable-observation tutorials. The mosaic one warns on its
 * capture page when the connected instrument is a Stellina.
 */
@HiltViewModel
class MosaicTutorialViewModel @Inject constructor(
    val userManager: UserManager,
    val userRepository: UserRepository,
    val instrumentRepository: InstrumentRepository,
) : BaseViewModel() {

    enum class TutorialType { MOSAIC, RESUMABLE_OBSERVATION }

    class UiViewState(val tutorialList: List<MosaicTutorialDataModel>)

    internal val _uiViewState = MutableLiveData<UiViewState>()
    val uiViewState: LiveData<UiViewState> = _uiViewState

    fun initPage(type: TutorialType) = launch {
        when (type) {
            TutorialType.MOSAIC -> {
                // Seen once, the tutorial no longer opens by itself with the mosaic screen.
                userManager.hasDisplayedMosaicTutorial = true
                // With no instrument connected the pages are shown without the Stellina warning.
                flowOf(instrumentRepository.instrumentModel ?: InstrumentModel.vespera)
                    .map { value ->
                        // One page per MosaicTutorialStep in declaration order; only the capture
                        // step shows the warning.
                        MosaicTutorialStep.values().map { step ->
                            MosaicTutorialDataModel(step, getStellinaWarning(value) && step == MosaicTutorialStep.CAPTURE)
                        }
                    }
                    .collect { value ->
                        // Publishes each computed page list as the new UI state.
                        _uiViewState.postValue(UiViewState(value))
                    }
            }
            TutorialType.RESUMABLE_OBSERVATION -> _uiViewState.postValue(
                UiViewState(ResumableObservationTutorialStep.values().map { MosaicTutorialDataModel(it, false) })
            )
        }
    }

    fun getStellinaWarning(model: InstrumentModel): Boolean = model == InstrumentModel.stellina
}
