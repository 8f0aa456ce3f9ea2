/*
 * Describes observatory loading as one of three states: loading, none found, or loaded with
 * weather and a selected index.
 */
package com.briteren.barnard.ui.component.widget

sealed class ObservatoriesState {
    data object Loading : ObservatoriesState()
    data object NoObservatory : ObservatoriesState()
    data class Loaded(
        val observatoriesWeather: List<ObservatoryWeatherWrapper>,
        var selectedIndex: Int,
        var observatoryInit: String?,
    ) : ObservatoriesState()
}
