/*
 * Turns a flow failure into the Error graph view state on the shared view model.
 */
package com.briteren.barnard.screens.modules.planmynight.graphplan

import com.briteren.barnard.data.model.OrionObservatory
import kotlinx.coroutines.flow.FlowCollector

class PlanMyNightErrorHandler(
    private val viewModel: PlanMyNightViewModel
) {
    suspend fun handle(
        collector: FlowCollector<OrionObservatory>,
        e: Throwable
    ) {
        // postValue lets this run off the main thread.
        viewModel._uiViewState.postValue(PlanMyNightViewModel.GraphViewState.Error)
    }
}
