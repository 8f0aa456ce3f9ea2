/*
 * Loads one manual target by id into a LiveData, deletes it through the repository, and starts an
 * observation of it. getTargetInfo must have filled target before startObservation can do
 * anything. When the launcher calls back, a navigation signal is emitted on a shared flow that the
 * screen collects.
 */
package com.briteren.barnard.screens.modules.explore.manual.info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briteren.barnard.core.instrument.BaseInstrumentViewModel
import com.briteren.barnard.core.instrument.modules.ObservationButtonModule
import com.briteren.barnard.core.instrument.operationCheck.InstrumentOperationChecker
import com.briteren.barnard.core.instrument.operationCheck.ObservationLauncher
import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.barnard.data.model.event.SdkEvent
import com.briteren.barnard.data.repository.ManualTargetRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ManualTargetInfoViewModel @Inject constructor(
    private val targetsRepository: ManualTargetRepository,
    private val instrumentOperationChecker: InstrumentOperationChecker
): BaseInstrumentViewModel() {

    /**
     * As a getter it reads buttonModule on each access rather than capturing it at construction.
     */
    override val modules: List<SdkEvent> get() = listOf(buttonModule)

    val buttonModule = ObservationButtonModule()

    val target = MutableLiveData<OrionManualTarget>()

    /**
     * Runs asynchronously, so target still holds the old value after this returns.
     */
    fun deleteManualTarget(target: OrionManualTarget) {
        viewModelScope.launch { targetsRepository.markForDeletion(target) }
    }

    /**
     * Whatever the repository returns is posted to target from viewModelScope.
     */
    fun getTargetInfo(uuid: String) {
        viewModelScope.launch { target.value = targetsRepository.getManualTarget(uuid) }
    }

    /**
     * A MutableSharedFlow with no replay and no buffer delivers only to current collectors, so an
     * emit with no collector is dropped.
     */
    private val _observationNavigationFlow = MutableSharedFlow<Boolean>()
    val observationNavigationFlow: SharedFlow<Boolean> = _observationNavigationFlow.asSharedFlow()

    /**
     * If target is still unset, this returns without launching or calling operationListener.
     */
    fun startObservation(operationListener: InstrumentOperationChecker.CheckOperationListener) {
        target.value?.let {
            // The trailing lambda emits true on observationNavigationFlow when the launcher
            // invokes it.
            ObservationLauncher.ManualTargetLauncher(it, instrumentOperationChecker, this, operationListener) {
                launch { _observationNavigationFlow.emit(true) }
            }.launch()
        }
    }

}
