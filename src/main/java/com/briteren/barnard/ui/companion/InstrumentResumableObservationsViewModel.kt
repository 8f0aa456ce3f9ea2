/*
 * Turns the instrument's reported status into a list of stored captures that can be resumed or
 * deleted, shown on a Compose screen through uiState. A connection change either marks the screen
 * not connected or requests a fresh status, and each status is mapped by onStatusReceived into
 * InstrumentResumableObservation rows. Row labels for catalog targets come from the catalogObjects
 * list that getObjects fills, so they stay empty until that load has finished. Button states come
 * from getButtonState, setupButtonAsMaster and getDeleteButtonState. One-shot results such as a
 * looked-up catalog object, a manual target or a navigation request are pushed through shared
 * flows.
 */
package com.briteren.barnard.ui.companion

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.compose.runtime.mutableStateOf
import com.briteren.barnard.R
import com.briteren.barnard.core.instrument.BaseInstrumentViewModel
import com.briteren.barnard.core.instrument.modules.ObservationButtonModule.ButtonStatus
import com.briteren.barnard.core.instrument.modules.ObservationButtonModule.ButtonViewState
import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.barnard.data.model.event.ConnexionEvent
import com.briteren.barnard.data.model.event.SdkEvent
import com.briteren.barnard.data.model.event.StatusEvent
import com.briteren.barnard.data.repository.ManualTargetRepository
import com.briteren.barnard.data.repository.catalog.CatalogRepository
import com.briteren.barnard.domain.usecase.moon.CanResumeObservationUseCase
import com.briteren.barnard.utils.UnitsUtils
import com.briteren.catalog.data.model.CatalogObject
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.models.status.operations.StellinaCaptureStore.StellinaStoredCapture
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation.ObservationTargetType
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull

@HiltViewModel
class InstrumentResumableObservationsViewModel @Inject constructor(
  private val catalogRepository: CatalogRepository,
  private val manualTargetRepository: ManualTargetRepository,
  internal val resumeObservationUseCase: CanResumeObservationUseCase
) : BaseInstrumentViewModel(), ConnexionEvent, StatusEvent {

  /**
   * Compose state holder, so composables reading uiState recompose whenever setUiState replaces
   * the value; it starts as Loading.
   */
  private val uiStateHolder = mutableStateOf<UiState>(UiState.Loading)
  val uiState: UiState
    get() = uiStateHolder.value

  /**
   * No replay or buffer: an emit made while nobody collects is dropped, so the screen must be
   * collecting before it requests an object.
   */
  private val _catalogObjectViewState = MutableSharedFlow<CatalogObject>()
  val catalogObjectViewState: SharedFlow<CatalogObject> = _catalogObjectViewState

  private val _manualTargetViewState = MutableSharedFlow<OrionManualTarget>()
  val manualTargetViewState: SharedFlow<OrionManualTarget> = _manualTargetViewState

  private val _observationNavigationFlow = MutableSharedFlow<Boolean>()
  val observationNavigationFlow = _observationNavigationFlow.asSharedFlow()

  private var catalogObjects: List<CatalogObject> = emptyList()

  /**
   * The view model is its own single event module, since it implements both ConnexionEvent and
   * StatusEvent.
   */
  override val modules: List<SdkEvent> = listOf(this)

  /**
   * The date pattern is fixed once from the default locale at construction: French locales put the
   * day first ("dd MMMM yyyy") and all others use "MMMM dd, yyyy".
   */
  private val formatter = with(Locale.getDefault()) {
    if (this == Locale.FRENCH || this == Locale.FRANCE) {
      SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
    } else {
      SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault())
    }
  }

  /**
   * A null catalog result is dropped by mapNotNull, so catalogObjects keeps its previous list.
   */
  fun getObjects() = launch {
    flowOf(catalogRepository.getAllObjectsInCatalog()).mapNotNull { it }.collect {
      catalogObjects = it
    }
  }

  /**
   * On connect the screen shows Loading while a fresh status is requested; on disconnect it
   * switches to NotConnected.
   */
  override fun connexionChanged(connected: Boolean) {
    if (connected) {
      setUiState(UiState.Loading)
      launch { instrumentRepository.getStatus() }
    } else setUiState(UiState.NotConnected)
  }

  override fun masterChanged(isMaster: Boolean) {}

  override fun onStatusReceived(
    instrument: Instrument?,
    status: StellinaStatus?
  ) {
    val currentObservation = status?.currentObservationOperation
    // A missing status, a missing capture store or an empty capture list all end as Empty.
    val uiState = if (status == null) UiState.Empty
    else {
      // Captures are listed oldest first by start time.
      val newObservations = status.captureStore?.storedCaptures?.sortedBy { it.startTime }?.map {
        val exposureTime = if (currentObservation != null &&
          currentObservation.store?.storeId == it.storeId) {
          // Stored time is frames times exposure in microseconds, divided down to whole seconds;
          // 120 frames of 10_000_000 µs give 1200 s. For the capture being observed, the live
          // stacking duration is appended, as in "… (+…)".
          UnitsUtils.secondsToString(it.totalStackingCount * it.exposureMicroSec / 1_000_000) +
            " (+${UnitsUtils.secondsToString((currentObservation.capture?.stackingDuration
              ?: 0).toLong())})"
        } else UnitsUtils.secondsToString(it.totalStackingCount * it.exposureMicroSec / 1_000_000)

        // The frame count likewise gains the live count for the running capture, e.g. "120 (+5)".
        val captures = if (currentObservation != null &&
          currentObservation.store?.storeId == it.storeId) {
          "${it.totalStackingCount} (+${currentObservation.capture?.stackingCount ?: 0})"
        } else {
          it.totalStackingCount.toString()
        }

        // Manual targets use their stored name; catalog targets are looked up by id in the cached
        // list, preferring the localized title, then the localized name, then "".
        val label = if (it.target.targetType == ObservationTargetType.MANUAL) it.target.objectName ?:""
        else {
          val object_ = catalogObjects.firstOrNull { item -> item.id == it.target.objectId }
          object_?.getLocaleTitle() ?: object_?.getLocaleName() ?: ""
        }

        // A capture with no target type is treated as MANUAL; inProgress uses the same store-id
        // match as the live counters above.
        InstrumentResumableObservation(
          it.storeId,
          label,
          it.target.objectId,
          type = it.target.targetType ?: ObservationTargetType.MANUAL,
          date = formatter.format(it.startTime),
          filter = it.filter,
          error = it.error,
          stackCount = captures,
          stackDuration = exposureTime,
          isMosaic = it.mosaic != null,
          inProgress = status.currentObservationOperation?.store?.storeId == it.storeId,
          lastImageUrl = it.lastImage.url?.let { url -> currentInstrument?.makeHttpUrl(url) },
          actionButtonState = getButtonState(instrument, status, it),
          canDeleteStoredObservation = getDeleteButtonState(instrument, status, it),
          dark = it.dark
        )
      }

      if (newObservations.isNullOrEmpty()) {
        UiState.Empty
      } else UiState.Content(newObservations)
    }
    setUiState(uiState)
  }

  fun setUiState(state: UiState) {
    uiStateHolder.value = state
  }

  /**
   * The first matching branch wins, so connection, shutdown, master, dark and initialization
   * checks all run before control is considered; only setupButtonAsMaster can return an enabled
   * button.
   */
  fun getButtonState(
    instrument: Instrument?,
    status: StellinaStatus,
    model: StellinaStoredCapture
  ): ButtonViewState = when {
    instrument?.connection?.connected != true -> ButtonViewState(
      ButtonStatus.NOT_CONNECTED, false
    )

    status.shuttingDown -> ButtonViewState(ButtonStatus.SHUTTING_DOWN, false)

    status.currentMaster() == null -> ButtonViewState(ButtonStatus.NOT_IN_CONTROL, false)

    // A capture taken with darks is blocked when the instrument currently has no dark.
    status.dark == null && model.dark -> ButtonViewState(ButtonStatus.NO_DARK, false)

    !status.initialized -> ButtonViewState(
      ButtonStatus.NOT_INITIALIZED, false
    )

    instrument?.connection?.connectedAsMaster == true -> setupButtonAsMaster(
      status,
      model
    )

    else -> ButtonViewState(ButtonStatus.NOT_IN_CONTROL, false)
  }

  fun setupButtonAsMaster(
    status: StellinaStatus,
    model: StellinaStoredCapture
  ): ButtonViewState {
    return when {
      // The button is enabled only when no playlist, observation or sun observation is running and
      // no other operation is reported.
      status.currentPlaylistOperation == null &&
        status.currentObservationOperation == null &&
        status.currentSunObservationOperation == null &&
        !status.hasAnyOperationRunning() -> ButtonViewState(
        ButtonStatus.CONNECTED, true
      )

      // The capture being observed right now shows OBSERVING; any other running work makes the
      // capture BUSY.
      status.currentObservationOperation?.store?.storeId == model.storeId -> {
        ButtonViewState(ButtonStatus.OBSERVING, false)
      }

      else -> ButtonViewState(ButtonStatus.BUSY, false)
    }
  }

  fun getCatalogObject(id: String) = launch {
    withLoading {
      flowOf(catalogRepository.getObjectById(id)).mapNotNull { it }.collect {
        _catalogObjectViewState.emit(it)
      }
    }
  }

  fun getManualTarget(id: String) = launch {
    withLoading {
      flowOf(manualTargetRepository.getManualTargetV2(id)).mapNotNull { it }.collect {
        _manualTargetViewState.emit(it)
      }
    }
  }

  /**
   * The navigation signal is emitted only after startObservationFromStoredCapture returns.
   */
  fun startStoredObservation(storeId: String) = launch {
    withLoading {
      instrumentRepository.startObservationFromStoredCapture(storeId)
      flowOf(Unit)
        .catch { }
        .collect {
          _observationNavigationFlow.emit(true)
        }
    }
  }

  /**
   * The screen stays in Loading until a later setUiState call replaces it.
   */
  fun deleteObservation(storeId: String) = launch {
    setUiState(UiState.Loading)
    instrumentRepository.deleteStoredObservation(storeId)
  }

  /**
   * Nothing happens without a current instrument; a dark-dependent capture shows an error instead
   * of resuming when shouldUseDark returns true.
   */
  fun continueResumeObservation(storedObservation: InstrumentResumableObservation) = launch {
    currentInstrument?.let { instrument ->
      if (shouldUseDark() == true && storedObservation.dark) displayErrorMessage(
        R.string.instrument_operationDisabled_planDarkNeededToResumeExplanation
      )
      else resumeObservationUseCase(instrument, storedObservation)
    }
  }

  // A capture can't be deleted while it is observed or used by the running plan
  fun getDeleteButtonState(
    instrument: Instrument?,
    status: StellinaStatus,
    model: StellinaStoredCapture
  ): Boolean = when {
    // With no plan or no plan targets, the any call yields null, and "!= true" then makes the
    // capture deletable.
    status.currentObservationOperation?.store?.storeId == model.storeId -> false

    else -> status.currentPlanOperation?.targets?.any { it.storeId == model.storeId } != true
  }

  /**
   * Only Content carries rows; the other states are plain markers for the screen.
   */
  sealed class UiState {
    data object Error : UiState()
    data object Empty : UiState()
    data object Loading : UiState()
    data object NotConnected : UiState()
    data class Content(
      val resumableObservations: List<InstrumentResumableObservation>
    ) : UiState()
  }

}
