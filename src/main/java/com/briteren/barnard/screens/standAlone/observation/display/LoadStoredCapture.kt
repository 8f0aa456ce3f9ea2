package com.briteren.barnard.screens.standAlone.observation.display

import kotlinx.coroutines.flow.catch

internal suspend fun ObservationDisplayViewModel.loadStoredCapture(id: String) {
    // Failures are swallowed, leaving the last observation and capture unchanged.
    instrumentRepository.getStoredObservation(id)
        .catch { onStoredCaptureError(it) }
        .collect(StoredCaptureCollector(model = this))
}
