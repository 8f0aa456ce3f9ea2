package com.briteren.barnard.screens.modules.planmynight.graphplan

import com.briteren.barnard.screens.modules.planmynight.graphplan.recycler.PlanMyNightDataModel

import kotlinx.coroutines.flow.FlowCollector

class InitSavedPlanCollector<in T>(private val viewModel: PlanMyNightViewModel): FlowCollector<List<PlanMyNightDataModel>> {
    override suspend fun emit(it: List<PlanMyNightDataModel>) {
        // postValue lets emit run off the main thread. The list is passed on unchanged.
        viewModel._plannedObjects.postValue(it)
    }
}
