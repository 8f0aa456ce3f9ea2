package com.briteren.barnard.screens.modules.planmynight.graphplan

import java.util.UUID
import kotlinx.coroutines.flow.FlowCollector

class PlanMyNightSaveCollector(
    private val viewModel: PlanMyNightViewModel
) : FlowCollector<UUID> {
    /**
     * Each id from the save flow is re-emitted, so one save yields one event.
     */
    override suspend fun emit(value: UUID) {
        viewModel._saveViewState.emit(value)
    }
}
