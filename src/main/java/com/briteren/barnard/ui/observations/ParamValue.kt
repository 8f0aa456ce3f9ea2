package com.briteren.barnard.ui.observations

/**
 * One slider position of an [ObservationParamView]: the value sent to the instrument and its label.
 */
data class ParamValue(val value: Int, val label: String)
