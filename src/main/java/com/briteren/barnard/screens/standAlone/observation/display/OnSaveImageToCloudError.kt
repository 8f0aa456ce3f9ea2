/*
 * Reports a failed cloud save by emitting an error state that carries the throwable to the
 * save-state flow.
 */
package com.briteren.barnard.screens.standAlone.observation.display

import com.briteren.barnard.screens.standAlone.observation.display.ObservationDisplayViewModel.SaveViewState

internal suspend fun ObservationDisplayViewModel.onSaveImageToCloudError(e: Throwable) {
    _saveState.emit(SaveViewState.Error(e))
}
