/*
 * Builds the plan status screen state from an instrument status. It takes the current plan or,
 * failing that, the previous one, and adds up the passed and failed counts over all target
 * attempts. It turns the counts into text and passes the per-target rows to convertStatusList.
 */
package com.briteren.barnard.domain.converters.planMyNight

import android.os.Build
import androidx.annotation.RequiresApi
import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.barnard.screens.modules.planmynight.status.PlannedNightStatusViewModel
import com.briteren.catalog.data.model.CatalogObject
import com.briteren.instruments.sdk.models.status.StellinaStatus

@RequiresApi(Build.VERSION_CODES.O)
suspend fun PlanMyNightConverter.convertStatusPage(
    status: StellinaStatus,
    catalogObjects: List<CatalogObject>,
    userManualTargets: List<OrionManualTarget>
                                           ): PlannedNightStatusViewModel.StatusViewState {

    // When there is neither a current nor a previous plan, the name is empty, there are no counts
    // and the list gets a null operation.
    val operation = status.currentPlanOperation ?: status.previousOperations.plan

    var failed = 0
    var passed = 0
    // Targets with null attempts add nothing. For example, two targets whose attempts give fail
    // counts of 1 and 0 leave failed at 1.
    operation?.targets?.forEach { it.attempts?.let {
        failed += attemptHasFail(it)
        passed += attemptHasSuccess(it)
    } }

    val storedCaptures = status.captureStore?.storedCaptures ?: emptyList()
    val plannedOperationsName = operation?.planName ?: ""
    // The total is the number of targets. It is null when there is no operation, and
    // parseZeroToText then receives that null.
    val planTotal = parseZeroToText(operation?.targets?.size)
    val planPassCount = parseZeroToText(passed)
    val planFailCount = parseZeroToText(failed)
    // This is the current observation operation object, passed whole to convertStatusList.
    val currentTargetName = status.currentObservationOperation

    val statusItemList = convertStatusList(
        operation,
        catalogObjects,
        userManualTargets,
        storedCaptures,
        currentTargetName
                                          )

    // The constructor takes pass, fail, then total, which is a different order from the one in
    // which they were computed above.
    return PlannedNightStatusViewModel.StatusViewState(
        plannedOperationsName,
        planPassCount,
        planFailCount,
        planTotal,
        statusItemList
                                                      )
}
