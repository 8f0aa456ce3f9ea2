package com.briteren.barnard.screens.standAlone.observation.display

/**
 * Holds a strong reference to the fragment and toggles it on each call.
 */
class ToggleObservationAction(private val fragment: ObservationDisplayFragment): () -> Unit{
    override fun invoke() {
        fragment.toggleObservationBtn()
    }
}
