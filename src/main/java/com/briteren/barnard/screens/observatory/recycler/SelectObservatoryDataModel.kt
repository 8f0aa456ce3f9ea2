/*
 * Holds one observatory row's data; the id goes to AbstractDataModel, and isSelected is a var so
 * selection can change in place.
 */
package com.briteren.barnard.screens.observatory.recycler

import com.briteren.barnard.core.recycler.AbstractDataModel

data class SelectObservatoryDataModel(
    val id: String,
    val name: String?,
    val latitude: Double,
    val longitude: Double,
    val altitude: Double?,
    val locality: String?,
    val weather: SelectObservatoryWeatherDataModel?,
    var isSelected: Boolean
) : AbstractDataModel(id)
