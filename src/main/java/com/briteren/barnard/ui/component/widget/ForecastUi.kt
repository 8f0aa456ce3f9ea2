package com.briteren.barnard.ui.component.widget

// Current or forecast conditions as displayed in the UI.
data class ForecastUi(
    val isDay: Boolean,
    val icon: Int,
    val temperature: String,
    val humidity: String?,
    val windSpeed: String,
    val moonPhaseRes: Int?,
    val moonPhaseIconRotation: Float = 0f,
    val moonPhaseStringRes: Int?,
    val moonIllumination: String?,
    val weatherTypeStringRes: Int?,
    val date: String?
)
