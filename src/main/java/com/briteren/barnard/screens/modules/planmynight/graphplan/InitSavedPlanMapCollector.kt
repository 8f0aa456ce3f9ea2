package com.briteren.barnard.screens.modules.planmynight.graphplan

import com.briteren.barnard.data.api.model.planmynight.OrionPlannedNight
import com.briteren.barnard.screens.modules.planmynight.graphplan.recycler.PlanMyNightDataModel

import java.util.Calendar

import kotlinx.coroutines.flow.FlowCollector

class InitSavedPlanMapCollector<in T>(private val collector: FlowCollector<List<PlanMyNightDataModel>>, private val viewModel: PlanMyNightViewModel, private val planDate: Calendar): FlowCollector<OrionPlannedNight> {

    override suspend fun emit(it: OrionPlannedNight) {
        // allDataModel is read on each emit rather than captured at construction, so conversion
        // uses whatever list the view model holds at that moment.
        val converted = viewModel.converter.convertSavedPlan(it, viewModel.allDataModel, planDate)
        collector.emit(converted)
    }
}
