package com.briteren.barnard.screens.modules.planmynight.graphplan

import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.barnard.screens.modules.planmynight.detail.PlanMyNightEditionData
import com.briteren.barnard.screens.modules.planmynight.graphplan.recycler.PlanMyNightDataModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf

class GetAllObjectEmitter(
    private val viewModel: PlanMyNightViewModel,
    private val planMyNightEditionData: PlanMyNightEditionData,
    private val observatory: OrionObservatory
): FlowCollector<List<AbstractDataModel>> {

    /**
     * A null filter is sent as "NONE". The first batch is stored before resumable observations are
     * loaded and merged into the same list.
     */
    override suspend fun emit(value: List<AbstractDataModel>) {
        // init abstractDataModel list and deliver
        viewModel.allDataModel.addAll(value.map { it as PlanMyNightDataModel })

        // catch only covers upstream failures, so errors from conversion or from
        // GetAllObjectCollector reach the caller instead of reportGraphError.
        GetAllObjectMapFlow(
            flow = flowOf(
                viewModel.getResumableObservations(
                    linkedInstrument = planMyNightEditionData.linkedInstrument,
                    filter = planMyNightEditionData.filter ?: "NONE"
                )
            ).catch { reportGraphError(viewModel) },
            viewModel = viewModel
        ).collect(GetAllObjectCollector(viewModel, observatory))
    }

}
