/*
 * Holds the observatory-list screen's state: the user's observatories, the current one, a
 * multi-selection used for deleting or renaming, and a one-shot save event. Every write to the
 * repository (delete, rename, create) is followed by getUserObservatories(), which reloads the
 * list and re-derives the selected observatory from the repository's current id, so the screen
 * always shows the stored data rather than local edits. The selection lives in Compose snapshot
 * state, while the list and the current observatory are exposed as LiveData. Weather and
 * formatting helpers turn a forecast into display strings for each row.
 */
package com.briteren.barnard.ui.observatories

import android.annotation.SuppressLint
import android.location.Address
import android.location.Location
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briteren.barnard.core.base.BaseViewModel
import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.barnard.data.model.WeatherForecast
import com.briteren.barnard.data.repository.LocationRepository
import com.briteren.barnard.data.repository.ObservatoryRepositoryV2
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.barnard.data.repository.WeatherRepository
import com.briteren.barnard.domain.usecase.FormatTemperatureUseCase
import com.briteren.barnard.domain.usecase.FormatWindSpeedUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date
import java.util.UUID
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import timber.log.Timber

@SuppressLint("CheckResult")
@HiltViewModel
class ObservatoriesViewModel @Inject constructor(
    private val observatoryRepository: ObservatoryRepositoryV2,
    private val locationRepository: LocationRepository,
    val userRepository: UserRepository,
    val weatherRepository: WeatherRepository,
    private val formatTemperatureUseCase: FormatTemperatureUseCase,
    private val formatWindSpeedUseCase: FormatWindSpeedUseCase
) : BaseViewModel() {

    private val _observatories = MutableLiveData<List<OrionObservatory>>()
    private val _selectedObservatory = MutableLiveData<OrionObservatory>()

    val observatories: LiveData<List<OrionObservatory>> = _observatories
    val selectedObservatory: LiveData<OrionObservatory> = _selectedObservatory

    val observatoriesLiveData = MutableLiveData<ObservatoriesData>()

    /**
     * Only toggleSelecting() changes this, and each call also empties editedObservatories, so
     * entering or leaving selection mode always starts with nothing selected.
     */
    var selecting by mutableStateOf(false)
        private set
    val editedObservatories = mutableStateListOf<OrionObservatory>()

    var showEditDialog by mutableStateOf(false)

    /** The selected observatory; setting it makes it the current one. */
    var currentObservatory: OrionObservatory?
        get() = _selectedObservatory.value
        set(value) {
            // Assigning null does nothing, so the current observatory cannot be cleared through
            // this property.
            value?.let { setCurrentObservatory(it) }
        }

    /**
     * The flow has no replay, so a Success emitted while nobody is collecting is lost and is not
     * re-delivered to a later collector.
     */
    private val _saveState = MutableSharedFlow<SaveViewState>()
    val saveState: SharedFlow<SaveViewState> = _saveState

    data class ObservatoriesData(var observatoriesList: List<OrionObservatory>, var currentObservatoryIndex: Int)

    sealed class SaveViewState {
        object Success: SaveViewState()
    }

    init {
        getUserObservatories()
    }

    fun toggleSelecting() {
        editedObservatories.clear()
        selecting = !selecting
    }

    /**
     * Matches by id rather than equality, so an edited copy with a new name still deselects its
     * original. If the id is present, every entry with that id is removed; otherwise the
     * observatory is added.
     */
    fun toggleSelection(observatory: OrionObservatory) {
        if (editedObservatories.any { it.id == observatory.id }) {
            editedObservatories.removeAll { it.id == observatory.id }
            return
        }

        editedObservatories.add(observatory)
    }

    fun getUserObservatories() = launch {
        flowOf(observatoryRepository.getUserObservatories())
            .collect {
                _observatories.value = it.observatories
                val currentObservatoryId = observatoryRepository.currentObservatoryId
                // Becomes null when the stored current id matches none of the loaded
                // observatories, for example after the current observatory has been deleted.
                _selectedObservatory.value = it.observatories.firstOrNull { onb -> onb.id == currentObservatoryId }
            }
    }

    /**
     * Only marks observatories for deletion and then reloads, so whether they disappear from the
     * list depends on what the repository returns for marked entries.
     */
    fun deleteObservatories() = launch {
        editedObservatories.forEach {
            observatoryRepository.markObservatoryForDeletion(it)
        }

        editedObservatories.clear()
        getUserObservatories()
    }

    /**
     * Saves the names given in the edit dialog to the edited observatories and leaves edition.
     */
    fun editObservatories() = launch {
        // Sends each observatory's own name, so the dialog must have replaced the entries in
        // editedObservatories with renamed copies before this runs. toggleSelecting() then clears
        // the list and leaves selection mode.
        editedObservatories.forEach { observatoryRepository.updateObservatoryName(it, it.name) }
        showEditDialog = false
        toggleSelecting()
        getUserObservatories()
    }

    fun updateObservatoryName(observatory: OrionObservatory, newName: String) = launch {
        observatoryRepository.updateObservatoryName(observatory, newName)
        getUserObservatories()
    }

    fun setCurrentObservatory(observatory: OrionObservatory) = viewModelScope.launch {
        // postValue applies asynchronously on the main thread, so reading currentObservatory right
        // after this call may still return the previous observatory.
        _selectedObservatory.postValue(observatory)
        observatoryRepository.setCurrentObservatory(observatory)
    }

    fun requestLocation(locationListener: (Location) -> Unit) = launch {
        Timber.d("Requesting current location")
        flowOf(locationRepository.getLastLocationV2())
            .collect {
                locationListener(it)
            }
    }

    fun createObservatory(name: String, location: Location, address: Address?) = launch {
        withLoading {
            // A fix without altitude is stored as 0.0 metres.
            val altitude = if (location.hasAltitude()) location.altitude else 0.0
            // Coordinates are rounded to 4 decimals, altitude to 1 decimal
            val observatory = OrionObservatory(
                UUID.randomUUID(),
                userRepository.getUserId(),
                BigDecimal(location.latitude).setScale(4, RoundingMode.HALF_DOWN).toDouble(),
                BigDecimal(location.longitude).setScale(4, RoundingMode.HALF_DOWN).toDouble(),
                BigDecimal(altitude).setScale(1, RoundingMode.HALF_DOWN).toDouble(),
                null,
                name,
                address?.countryName,
                address?.locality,
                null,
                Date(System.currentTimeMillis())
            )

            // Each emission from createObservatory makes the new observatory current, reloads the
            // list and emits Success, so a flow that emits twice repeats all three steps.
            observatoryRepository
                .createObservatory(observatory)
                .collect {
                    setCurrentObservatory(observatory)
                    getUserObservatories()
                    _saveState.emit(SaveViewState.Success)
                }
        }
    }

    /**
     * Returns null for a null observatory, or when there is no forecast or no upcoming entry.
     * Otherwise it returns only the first upcoming forecast.
     */
    suspend fun getObservatoryWeather(observatory: OrionObservatory?): WeatherForecast? {
        return weatherRepository
            .get5daysWeatherForecast(observatory ?: return null)
            ?.getNextForecasts(1)
            ?.firstOrNull()
    }

    fun formatTemperature(value: Double): String {
        val amount = formatTemperatureUseCase.invoke(value)
        // %.0f rounds to a whole number using the default locale, so a value of 21.6 is shown as
        // 22 directly followed by the unit.
        return String.format("%.0f%s", amount.value, amount.unit)
    }

    fun formatWindSpeed(value: Double): String {
        val amount = formatWindSpeedUseCase.invoke(value)
        // roundToInt rounds halves up, so 3.5 becomes 4 and 3.4 becomes 3.
        return String.format("%d%s", amount.value.roundToInt(), amount.unit)
    }
}
