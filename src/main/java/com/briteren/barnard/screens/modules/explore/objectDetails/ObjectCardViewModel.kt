/*
 * Backs an object detail card. It reads and flips a catalog object's favorite flag through the
 * preference repository, and it starts an observation of that object. To start one, it derives
 * parameters from the instrument module's current model and filter and hands them to an
 * observation launcher. When the launcher finishes, true is emitted on a shared flow that the UI
 * collects to navigate. The button module learns the selected target through currentTargetId, and
 * startListening pushes the connected instrument's status into both modules.
 */
package com.briteren.barnard.screens.modules.explore.objectDetails

import com.briteren.barnard.core.instrument.BaseInstrumentViewModel
import com.briteren.barnard.core.instrument.modules.InstrumentModule
import com.briteren.barnard.core.instrument.modules.ObservationButtonModule
import com.briteren.barnard.core.instrument.operationCheck.InstrumentOperationChecker
import com.briteren.barnard.core.instrument.operationCheck.ObservationLauncher
import com.briteren.barnard.data.model.event.SdkEvent
import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.barnard.data.repository.ObjectPreferenceRepository
import com.briteren.barnard.data.repository.catalog.CatalogRepository
import com.briteren.catalog.data.model.CatalogObject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ObjectCardViewModel @Inject constructor(
    val catalogRepository: CatalogRepository,
    val objectPreferenceRepository: ObjectPreferenceRepository,
    val instrumentOperationChecker: InstrumentOperationChecker
) :
    BaseInstrumentViewModel() {

    val buttonModule = ObservationButtonModule()
    val instrumentModule = InstrumentModule()

    /**
     * List order is the order in which startListening delivers status, and each entry is cast to
     * StatusEvent there.
     */
    override val modules: List<SdkEvent> = listOf(
        buttonModule,
        instrumentModule
    )

    fun toggleFavorite(objectId: String) {
        objectPreferenceRepository.toggleFavorite(objectId)
    }

    fun isFavorite(objectId: String): Boolean {
        return objectPreferenceRepository.isFavorite(objectId)
    }


    fun startObservation(
        operationListener: InstrumentOperationChecker.CheckOperationListener,
        obj: CatalogObject
    ) {
        // When the instrument state value is null, both model and filter are passed as null, so
        // the repository receives only the object and two nulls.
        val params = catalogRepository.computeObservationParams(
            (instrumentModule.instrumentState.value as InstrumentModule.InstrumentState?)?.model,
            (instrumentModule.instrumentState.value as InstrumentModule.InstrumentState?)?.filter,
            obj
        )
        ObservationLauncher.CatalogObjetLauncher(
            obj,
            params,
            instrumentOperationChecker,
            this@ObjectCardViewModel,
            operationListener
        ) {
            // Emitting suspends, so it runs in a new coroutine launched from this view model
            // rather than directly inside the launcher's completion block.
            launch {
                _observationNavigationFlow.emit(true)
            }
        }.launch()
    }

    // shares observation navigation events with the fragment
    private val _observationNavigationFlow = MutableSharedFlow<Boolean>()
    /**
     * With the default replay of zero, an emission made while nothing collects is lost. The
     * fragment must already be collecting when the launcher's completion block fires.
     */
    val observationNavigationFlow: SharedFlow<Boolean> = _observationNavigationFlow.asSharedFlow()


    /**
     * Every assignment, null included, is forwarded to the button module so its target always
     * matches this field.
     */
    var currentTargetId: String? = null
        set(value) {
            field = value
            buttonModule.setCurrentTargetId(value)
        }

    // pushes the current instrument status to every module
    fun startListening(): Job = launch {
        // If no instrument is set or it has no status yet, the job ends without calling any
        // module.
        currentInstrument?.status?.let { status ->
            modules.forEach { module -> (module as StatusEvent).onStatusReceived(currentInstrument, status) }
        }
    }

}
