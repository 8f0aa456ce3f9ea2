/*
 * Builds the planned-nights list by sorting the nights on the start date of their targets and
 * converting each one with the shared manual targets, observatories and stored captures. The add
 * row is then put at the front.
 */
package com.briteren.barnard.domain.converters.planMyNight

import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.data.api.model.planmynight.OrionPlanMyNight
import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.barnard.screens.modules.planmynight.planned.recycler.PlannedNightAddDataModel
import com.briteren.instruments.sdk.models.status.operations.StellinaCaptureStore

suspend fun PlanMyNightConverter.convertPlanMyNightListBody(
    response: OrionPlanMyNight,
    manualTargets : List<OrionManualTarget>,
    observatories : List<OrionObservatory>,
    storedCaptures : List<StellinaCaptureStore.StellinaStoredCapture>,
) : List<AbstractDataModel> = response.plannedNights.sortedBy { getStartDate(it.targets) }.map {
    // The add row is inserted at index 0 after sorting, so it leads the list even when there are
    // no planned nights.
    convertPlanMyNightItem(it, manualTargets, observatories, storedCaptures)
}.toMutableList().also { it.add(0, PlannedNightAddDataModel) }
