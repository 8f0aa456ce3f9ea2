package com.briteren.barnard.screens.standAlone.observation.display

/**
 * Asks the repository to make the capture resumable, then calls getObservationType.
 */
internal suspend fun ObservationDisplayViewModel.setObservationAsResumable() {

    instrumentRepository.setCaptureToBeResumable()
    getObservationType()
}
