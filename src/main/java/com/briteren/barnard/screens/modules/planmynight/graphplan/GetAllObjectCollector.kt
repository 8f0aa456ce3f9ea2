package com.briteren.barnard.screens.modules.planmynight.graphplan

import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.barnard.screens.modules.planmynight.graphplan.recycler.PlanMyNightDataModel
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.flow.FlowCollector

class GetAllObjectCollector(
    private val viewModel: PlanMyNightViewModel,
    private val observatory: OrionObservatory
): FlowCollector<List<AbstractDataModel>> {

    override suspend fun emit(value: List<AbstractDataModel>) {
        // Every item must be a PlanMyNightDataModel, or the cast throws.
        viewModel.allDataModel.addAll(value.map { it as PlanMyNightDataModel })

        // Selected time is one hour after sunset, with minutes cleared, in UTC, e.g. sunset 20:47
        // gives 21:00. Seconds are left as they were.
        viewModel.filterData.selectedTimestamp = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            .apply {
                timeInMillis = viewModel.sunsetTimestamp
                add(Calendar.HOUR_OF_DAY, 1)
                set(Calendar.MINUTE, 0)
            }.timeInMillis

        // Deliver list to MutableLiveData
        viewModel._uiViewState.postValue(
            PlanMyNightViewModel.GraphViewState.Success(
                startOfTimelineTerminator = viewModel.startObservation.timeInMillis,
                endOfTimelineTerminator = viewModel.endObservation.timeInMillis,
                sunrisePosition = viewModel.sunriseTimestamp,
                sunsetPosition = viewModel.sunsetTimestamp
            )
        )


        // compute graphs
        viewModel.computeAltitude(viewModel.allDataModel, observatory)
    }

}
