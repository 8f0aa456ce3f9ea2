package com.briteren.barnard.ui.spacecenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briteren.barnard.core.instrument.BaseInstrumentViewModel
import com.briteren.barnard.core.instrument.modules.InstrumentInitModule
import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.barnard.data.model.event.SdkEvent
import com.briteren.barnard.data.repository.ObservatoryRepositoryV2
import com.briteren.barnard.data.repository.WeatherRepository
import com.briteren.barnard.ui.component.widget.ObservatoriesState
import com.briteren.barnard.ui.component.widget.ObservatoryLoadingState
import com.briteren.barnard.ui.spacecenter.mapper.SpaceCenterUiMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for the observatory section of the Space Center screen.
 * Manages observatory selection, weather forecasts, and UI state.
 *
 * Responsibility: observatory list + weather integration + instrument init detection + UI state.
 *
 * @property weatherRepository Repository for weather data
 * @property observatoryRepositoryV2 Repository for observatory management
 * @property spaceCenterUiMapper Mapper for converting domain objects to UI models
 */
@HiltViewModel
class SpaceCenterObservatoryViewModel @Inject constructor(
    private val weatherRepository: WeatherRepository,
    private val observatoryRepositoryV2: ObservatoryRepositoryV2,
    private val spaceCenterUiMapper: SpaceCenterUiMapper
) : BaseInstrumentViewModel() {

    // ========== Internal observatory list ==========

    private val _observatoryLst = MutableStateFlow<List<OrionObservatory>>(emptyList())
    val observatoryLst: StateFlow<List<OrionObservatory>> = _observatoryLst.asStateFlow()

    // ========== Instrument init (for observatory cards only) ==========

    val instrumentInitModule = InstrumentInitModule()

    /**
     * The init module is this ViewModel's only SDK event module.
     */
    override val modules: List<SdkEvent>
        get() = listOf(instrumentInitModule)

    // ========== UI state ==========

    private val _loadingState = MutableLiveData<ObservatoryLoadingState>(
        ObservatoryLoadingState.Loading
    )
    var loadingState: LiveData<ObservatoryLoadingState> = _loadingState

    private val _observatorySate = MutableLiveData<ObservatoriesState>(
        ObservatoriesState.Loading
    )
    var observatorySate: LiveData<ObservatoriesState> = _observatorySate

    // ========== Observatory init tracking ==========

    private var unsynchronizedObservatorie: OrionObservatory? = null

    /**
     * Last handled init id; it is also passed into each new Loaded state so the highlight survives
     * reloads.
     */
    private var lastInitId: String? = null

    // ========== Init ==========

    init {
        viewModelScope.launch {
            // Observe user observatories and refresh weather forecasts
            observatoryRepositoryV2.getUserObservatoriesFlow().collect { observatoryList ->
                unsynchronizedObservatorie = unsynchronizedObservatorie?.takeIf { tmp -> observatoryList.none { o -> o.id == tmp.id } }
                unsynchronizedObservatorie?.let {
                    // The temporary card is appended after the repository list, so a pending
                    // unsynchronized observatory stays visible until the repository emits it.
                    _observatoryLst.value = observatoryList+it
                }?:run {
                    _observatoryLst.value = observatoryList
                }
                loadAddWeatherForecast()
            }
        }

        // Track instrument init state for observatory card highlight
        instrumentInitModule.currentAutoInitId.observeForever { stellinaAutoInitOperation ->
            if (_observatorySate.value is ObservatoriesState.Loaded) {
                // A null operation yields a null id, which is treated as no instrument
                // initialized.
                val initId = stellinaAutoInitOperation?.observatoryId
                // Only a change of init id is handled; repeated emissions with the same id,
                // including null after null, do nothing.
                if (lastInitId != initId) {
                    lastInitId = initId
                    val currentObservatoriesState = _observatorySate.value as ObservatoriesState.Loaded
                    // This changes the current Loaded object in place; no new value is posted
                    // here.
                    currentObservatoriesState.observatoryInit = initId
                    // If no instrument is initialized => drop the temporary card
                    if (initId==null) {
                        unsynchronizedObservatorie?.let {
                            _observatoryLst.value = _observatoryLst.value - it
                            unsynchronizedObservatorie=null
                            loadAddWeatherForecast()
                        }
                    } else {
                        // The temporary card matches the initialized observatory => remove it
                        unsynchronizedObservatorie?.let {
                            // The init id is a String, so the observatory id is compared through
                            // its string form.
                            if (it.id.toString() == initId) {
                                _observatoryLst.value = _observatoryLst.value - it
                                unsynchronizedObservatorie = null // reset
                            }
                        }
                        // This runs after the removal above, so a temporary card is created only
                        // when no list entry, from the repository or otherwise, has this id.
                        if (!observatoryLst.value.any { it.id.toString() == initId }) {
                            // Instrument initialized with an unknown observatory => temporary card
                            currentInstrument?.let { _ ->
                                unsynchronizedObservatorie = OrionObservatory.fromStatus(
                                    initId,
                                    stellinaAutoInitOperation.observatoryName ?: "",
                                    currentInstrument!!.status
                                )

                                // The card goes to the end of the list, then forecasts are
                                // reloaded so it gets a weather entry.
                                _observatoryLst.value = _observatoryLst.value + unsynchronizedObservatorie!!
                                loadAddWeatherForecast()
                            }
                        }
                    }
                }
            }
        }
    }

    // ========== Private functions ==========

    /**
     * Load weather forecasts for all observatories and update UI state.
     * Schedules a retry after 10 seconds if any forecast is null.
     */
    private fun loadAddWeatherForecast() {
        viewModelScope.launch {
            var retry = false

            // With no observatories, no forecast is requested and NoObservatory is posted.
            if (_observatoryLst.value.isEmpty()) {
                _observatorySate.postValue(ObservatoriesState.NoObservatory)
            } else {
                val forecastUiList = _observatoryLst.value.map { obs ->
                    val forecast = weatherRepository.get5daysWeatherForecast(obs)
                    // A null forecast is still mapped, so every observatory keeps a card, but it
                    // triggers another full reload.
                    if (forecast == null) {
                        // if at least one forecast is null, we retry after a few seconds
                        retry = true
                    }
                    spaceCenterUiMapper.mapForecastToUi(
                        obs,
                        forecast
                    )
                }
                // This is -1 when the current observatory is not in the list.
                val currentObsIndex = _observatoryLst.value.indexOf(observatoryRepositoryV2.getCurrentObservatory())
                _observatorySate.postValue(
                    ObservatoriesState.Loaded(
                        forecastUiList,
                        currentObsIndex,
                        lastInitId
                    )
                )
            }

            // UI globale
            if (_observatoryLst.value.isEmpty()) {
                // viewModelScope runs on the main dispatcher, so setting the value directly is
                // allowed here, unlike the posted observatory state.
                _loadingState.value = ObservatoryLoadingState.NoObservatory
            } else {
                _loadingState.value = ObservatoryLoadingState.Loaded
                // Reloads every 10000 ms while any forecast stays null, for as long as
                // viewModelScope is active.
                if (retry) {
                    // relaunch in a few seconds
                    kotlinx.coroutines.delay(10000)
                    loadAddWeatherForecast()
                }
            }
        }
    }

    /**
     * Reloads the forecasts of the observatories already listed (the space center asks on resume).
     */
    fun refreshWeatherForecast() {
        loadAddWeatherForecast()
    }

    // ========== Observatory selection ==========

    /**
     * Set the selected observatory by index in the list.
     * If the observatories are loaded, their selected index is updated too.
     * @param selectedIndex Index of the selected observatory
     */
    fun setCurrentObservatoryIndex(selectedIndex: Int) {
        viewModelScope.launch {
            // Indexes at or past the end of the list are ignored.
            if (selectedIndex < _observatoryLst.value.size) {
                val selectedObservatory = _observatoryLst.value[selectedIndex]
                if (_observatorySate.value is ObservatoriesState.Loaded) {
                    (_observatorySate.value as ObservatoriesState.Loaded).selectedIndex = selectedIndex
                }
                observatoryRepositoryV2.setCurrentObservatory(selectedObservatory)
            }
        }
    }

}
