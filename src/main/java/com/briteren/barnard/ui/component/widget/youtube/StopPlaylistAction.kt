package com.briteren.barnard.ui.component.widget.youtube

import kotlinx.coroutines.CoroutineScope

/**
 * Suspend callback that stops the playlist through the widget's view model.
 */
class StopPlaylistAction(private val widget: CurrentOperationWidget) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        widget.currentOperationWidgetViewModel.stopPlaylist()
    }
}
