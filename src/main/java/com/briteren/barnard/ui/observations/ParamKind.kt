package com.briteren.barnard.ui.observations

/**
 * The camera parameter that an [ObservationParamView] sets during a sun observation.
 */
enum class ParamKind { GAIN, EXPOSURE, FOCUS }
