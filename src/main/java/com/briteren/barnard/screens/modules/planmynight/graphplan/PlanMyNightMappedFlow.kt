package com.briteren.barnard.screens.modules.planmynight.graphplan

import com.briteren.barnard.screens.modules.planmynight.graphplan.recycler.PlanMyNightDataModel
import java.util.Calendar
import com.briteren.barnard.data.api.model.planmynight.OrionPlannedNight
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold wrapper: each collect call re-collects source and passes every list through
 * PlanMyNightMapCollector with planDate.
 */
class PlanMyNightMappedFlow(
    private val source: Flow<OrionPlannedNight>,
    private val viewModel: PlanMyNightViewModel,
    private val planDate: Calendar
) : Flow<List<PlanMyNightDataModel>> {
    override suspend fun collect(collector: FlowCollector<List<PlanMyNightDataModel>>) {
        source.collect(InitSavedPlanMapCollector<Any>(collector, viewModel, planDate))
    }
}
