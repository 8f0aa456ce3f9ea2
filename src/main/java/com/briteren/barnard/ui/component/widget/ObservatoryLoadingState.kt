package com.briteren.barnard.ui.component.widget

/**
 * Whether the space center header has the user's observatories yet, and whether there is one.
 */
enum class ObservatoryLoadingState {
    Loading,
    Loaded,
    NoObservatory,
}
