/*
 * Loads the user's observatories, fetches one forecast per observatory, converts them into row
 * models with one row marked selected, and publishes the rows through LiveData. The last converted
 * list is kept in a field that later selection changes edit in place and publish again. Selection
 * calls made before the first successful load work on an empty list.
 */
package com.briteren.barnard.screens.observatory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.briteren.barnard.core.base.BaseViewModel
import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.data.model.WeatherForecast
import com.briteren.barnard.data.model.response.ObservatoryResponse
import com.briteren.barnard.data.repository.ObservatoryRepositoryV2
import com.briteren.barnard.data.repository.WeatherRepository
import com.briteren.barnard.domain.converters.observatory.ObservatoryConverter
import com.briteren.barnard.screens.observatory.recycler.SelectObservatoryDataModel

import java.util.UUID

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SelectObservatoryViewModel @Inject constructor(
    private val observatoryConverter: ObservatoryConverter,
    private val observatoryRepository: ObservatoryRepositoryV2,
    private val weatherRepository: WeatherRepository
) : BaseViewModel() {

    /**
     * Empty until the first successful load; each later load replaces it with the new list.
     */
    private var observatories: List<AbstractDataModel> = listOf()

    private val _uiViewState = MutableLiveData<ObservatoriesViewState>()
    val uiViewState: LiveData<ObservatoriesViewState> = _uiViewState

    fun getObservatories(selectedObservatoryId: String?): Job =
        launch {
            withLoading {
                flowOf(observatoryRepository.getUserObservatories())
                    .map { observatories ->
                        val forecasts = getWeather(observatories)
                        // Fall back to the current observatory when no selection is given
                        val selectedObservatory = selectedObservatoryId?.let {
                            // A malformed id makes this throw inside map, so the catch below turns
                            // it into the Error state.
                            UUID.fromString(it)
                        } ?: observatoryRepository.currentObservatoryId
                        observatoryConverter.convertObservatoryList(
                            observatories, forecasts, selectedObservatory
                        )
                    }
                    .catch {
                        // Only the Error state is posted, and the held list stays as it was.
                        _uiViewState.postValue(ObservatoriesViewState.Error)
                    }
                    .collect { models ->
                        observatories = models
                        _uiViewState.postValue(
                            ObservatoriesViewState.Success(observatories = observatories)
                        )
                    }
            }
        }

    /**
     * Fetches one observatory at a time and keeps the input order, so element i belongs to
     * observatory i; an entry is null where the repository gives no result.
     */
    suspend fun getWeather(observatories: ObservatoryResponse): List<WeatherForecast?> =
        observatories
            .observatories
            .map { observatory ->
                weatherRepository
                    .get5daysWeatherForecast(observatory)
                    ?.nextForecastAfterSunset
            }

    fun selectObservatory(id: String): Job =
        launch {
            // update selection

            observatories.forEach { model ->
                if (model is SelectObservatoryDataModel) {
                    // Every row's flag is rewritten, so at most one row matching this id is
                    // selected, and an unknown id clears all selections.
                    model.isSelected = model.id == id
                }
            }

            // The same list instance is posted again, now holding the models that were just
            // changed.
            _uiViewState.postValue(ObservatoriesViewState.Success(observatories = observatories))
        }

    fun getObservatoryIdSelected(): String {
        observatories.forEach {
            if (it is SelectObservatoryDataModel) {
                if (it.isSelected) {
                    return@getObservatoryIdSelected it.id
                }
            }
        }
        // Empty string when no row is selected, including before any load.
        return ""
    }

    sealed class ObservatoriesViewState {
        data class Success(val observatories: List<AbstractDataModel>) : ObservatoriesViewState()
        object Error : ObservatoriesViewState()
    }
}
