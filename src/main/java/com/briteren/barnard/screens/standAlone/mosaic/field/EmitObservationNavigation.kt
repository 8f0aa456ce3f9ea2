package com.briteren.barnard.screens.standAlone.mosaic.field

/**
 * Signals navigation by emitting true; emit may suspend the calling coroutine.
 */
internal suspend fun emitObservationNavigation(model: MosaicFieldViewModel) {
    model._observationNavigationFlow.emit(true)
}
