package com.briteren.barnard.screens.standAlone.observation.display

private suspend fun ObservationDisplayViewModel.setObservationAsResumable() {

    // The type query runs only after the resumable request has been sent.
    instrumentRepository.setCaptureToBeResumable()
    getObservationType()
}
