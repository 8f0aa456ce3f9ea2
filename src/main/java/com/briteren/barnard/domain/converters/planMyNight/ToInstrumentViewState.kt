/*
 * Builds the planned-night screen's instrument view state from an instrument status. It reports
 * the running plan, or else the last finished one, as Connected, and reports Disconnected when
 * neither exists or the status is null.
 */
package com.briteren.barnard.domain.converters.planMyNight

import android.text.format.DateUtils

import com.briteren.barnard.data.api.model.planmynight.OrionPlannedNight
import com.briteren.barnard.screens.modules.planmynight.planned.PlannedNightViewModel
import com.briteren.instruments.sdk.models.status.StellinaStatus

internal fun StellinaStatus?.toInstrumentViewState(
    currentUserId: Int?, plannedNights: List<OrionPlannedNight>?,
): PlannedNightViewModel.InstrumentViewState {
    // falls back to the last finished plan when none is running
    val operation = this?.currentPlanOperation ?: this?.previousOperations?.plan

    // Step defaults to 0 without a target index. If the plan is missing from plannedNights, or the
    // list is null, the compared version becomes the text "null".
    return if (operation != null) PlannedNightViewModel.InstrumentViewState.Connected(
        isStopped = operation.stopped,
        state = operation.state,
        step = operation.currentTargetIndex ?: 0,
        maxStep = operation.targets.size,
        name = operation.planName ?: "",
        isOtherUserPlan = currentUserId != operation.userId,
        differentPlanVersion = plannedNights?.find { it.id.toString() == operation.planId }?.version.toString() != operation.planVersion,
        date = DateUtils.getRelativeTimeSpanString(operation.startTime, System.currentTimeMillis(), 0, DateUtils.FORMAT_ABBREV_ALL).toString(),
    ) else PlannedNightViewModel.InstrumentViewState.Disconnected
}
