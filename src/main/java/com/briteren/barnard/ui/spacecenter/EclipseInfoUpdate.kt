/*
 * Wraps the current observatory, which may be null, in a one-item flow and collects it with
 * EclipseInfoCollector, so each invoke posts one eclipse state.
 */
package com.briteren.barnard.ui.spacecenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOf

class EclipseInfoUpdate (
    private val viewModel: SpaceCenterViewModel,
    private val scope: CoroutineScope
) {
    suspend operator fun invoke() {
        viewModel.observatoryRepositoryV2.getCurrentObservatory().let { observatory ->
            flowOf(observatory)
        }.collect(
            EclipseInfoCollector(scope, viewModel)
        )
    }
}
