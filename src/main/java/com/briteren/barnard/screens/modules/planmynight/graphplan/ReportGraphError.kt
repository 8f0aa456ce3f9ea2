package com.briteren.barnard.screens.modules.planmynight.graphplan

/**
 * Called when an error is thrown by one of routine
 */
internal val reportGraphError: suspend (PlanMyNightViewModel) -> Unit =
        { viewModel -> viewModel._uiViewState.postValue(PlanMyNightViewModel.GraphViewState.Error) }
