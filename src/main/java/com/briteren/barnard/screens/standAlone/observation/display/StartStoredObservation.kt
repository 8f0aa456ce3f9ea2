package com.briteren.barnard.screens.standAlone.observation.display

/**
 * Asks the instrument repository to start an observation from the stored capture with this id.
 */
internal suspend fun ObservationDisplayViewModel.startStoredObservation(storeId: String) {
    instrumentRepository.startObservationFromStoredCapture(resumableId = storeId)
}
