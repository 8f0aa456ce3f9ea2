package com.briteren.barnard.screens.modules.planmynight.graphplan

import com.briteren.barnard.core.base.BaseViewModel
import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.barnard.data.model.calculateHorizontalCoordinate
import com.briteren.barnard.screens.modules.planmynight.graphplan.recycler.PlanMyNightDataModel
import com.briteren.barnard.ui.graph.lifeobject.CoordinateGraph
import com.briteren.barnard.utils.calculateHorizontalCoordinate
import java.util.Calendar

/**
 * Lambda used to compute altitude of one target over the observation window.
 */
internal val computeAltitudeRoutine: suspend PlanMyNightViewModel.(
        PlanMyNightDataModel,
        OrionObservatory,
        Int,
        List<PlanMyNightDataModel>
) -> Unit = { planMyNightDataModel, observatory, index, recyclerList ->

    if (isLoading.value != BaseViewModel.LoadingViewState.Show) {
        // Only shown if not already visible, because this routine runs once per target and must
        // not restart the loader for each one.
        displayLoader()
    }

    // compute every minutes position of a given astral object
    val list = arrayListOf<CoordinateGraph>()
    val calendar = startObservation!!.clone() as Calendar

    for (timeCount in 0..totalObservationHours * 60) {

        // increment calendar time by one minute
        calendar.add(Calendar.MINUTE, 1)

        // The loop is inclusive and the calendar advances before each sample, so 8 observation
        // hours give 481 points, from start + 1 min to start + 481 min.
        val coordinate = when (val data = planMyNightDataModel.model) {
            is PlanMyNightDataModel.AnyTargetObject.CatalogObject -> {
                data.catalogObject.calculateHorizontalCoordinate(
                        calendar,
                        observatory.latitude,
                        observatory.longitude,
                        observatory.altitude
                )
            }
            is PlanMyNightDataModel.AnyTargetObject.ManualTarget -> {
                data.manualTarget.calculateHorizontalCoordinate(calendar, observatory)
            }
            is PlanMyNightDataModel.AnyTargetObject.StoredCapture -> {
                // Throws if a stored capture has no coordinates.
                data.storedCapture.target.coords!!.calculateHorizontalCoordinate(calendar, observatory)
            }
        }

        list.add(
                CoordinateGraph(
                        timestamp = calendar.timeInMillis,
                        altitude = coordinate
                )
        )
    }

    planMyNightDataModel.lifetime = list

    if (index == recyclerList.lastIndex) {

        // Only the call for the last list index ends loading, so the targets are expected to be
        // computed in list order.
        hideLoader()

        // The timeline bounds come from the first target's samples; if that target has no lifetime
        // yet, no Success state is posted.
        recyclerList.first().lifetime?.let {
            _uiViewState.postValue(
                    PlanMyNightViewModel.GraphViewState.Success(
                            startOfTimelineTerminator = it.first().timestamp,
                            endOfTimelineTerminator = it.last().timestamp,
                            sunrisePosition = sunriseTimestamp,
                            sunsetPosition = sunsetTimestamp
                    )
            )
        }

        this.updateFilter(null)
    }
}
