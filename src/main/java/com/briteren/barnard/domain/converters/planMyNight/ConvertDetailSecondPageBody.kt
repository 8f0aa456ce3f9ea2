/*
 * Sorts a planned night's targets and turns each into a row through the converter's per-target
 * method, collecting the rows into the second-page list model.
 */
package com.briteren.barnard.domain.converters.planMyNight

import com.briteren.barnard.data.api.model.planmynight.OrionPlannedTarget
import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.barnard.screens.modules.planmynight.detail.recycler.PlanMyNightDetailListDataModel
import com.briteren.instruments.sdk.models.status.operations.StellinaCaptureStore.StellinaStoredCapture

suspend fun PlanMyNightConverter.convertDetailSecondPageBody(plannedTargets: List<OrionPlannedTarget>, manualTargets: List<OrionManualTarget>, storedCaptures: List<StellinaStoredCapture>): PlanMyNightDetailListDataModel {
    // Each target sorts by its catalogue id, or by its manual id when that is null; sortedBy
    // places null keys first.
    return PlanMyNightDetailListDataModel(plannedTargets.sortedBy { it.targetId ?: it.manualTargetId }.map { convertDetailSecondPageObjectDataModel(manualTargets, storedCaptures, it) })
}
