package com.briteren.barnard.screens.modules.planmynight.graphplan

import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.barnard.screens.modules.planmynight.detail.PlanMyNightEditionData

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.zip

class GetAllObjectAction(private val viewModel: PlanMyNightViewModel,
                         private val planMyNightEditionData: PlanMyNightEditionData,
                         private val observatory: OrionObservatory) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.allDataModel = arrayListOf()
        // The catalog is fetched as soon as invoke runs, and flowOf then emits that result as one
        // list.
        val objectFlow = flowOf(viewModel.catalogRepository.getAllObjectsInCatalog())
                .catch { viewModel._uiViewState.postValue(PlanMyNightViewModel.GraphViewState.Error) }
                .map { allObjectDataResponses -> viewModel.converter.convertObjectList(allObjectDataResponses) }
        // zip ends with the shorter flow, so only the first userTargets value is paired with the
        // single catalog list. An error on either side posts Error, and nothing reaches the
        // collector.
        val targetFlow = viewModel.manualTargetRepository.userTargets
                .catch { viewModel._uiViewState.postValue(PlanMyNightViewModel.GraphViewState.Error) }
                .map { targets -> viewModel.converter.convertManualTargetList(targets) }
        (objectFlow.zip(targetFlow) { objects, targets ->
            objects.plus(targets) })
                .collect(GetAllObjectCollector(viewModel, planMyNightEditionData, observatory))
    }
}
