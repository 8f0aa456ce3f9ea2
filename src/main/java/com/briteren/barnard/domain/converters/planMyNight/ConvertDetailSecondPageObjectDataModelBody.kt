/*
 * Turns one planned target into a detail-page row, either a manual-target row or a
 * catalogue-object row. It first works out a resume state from the resumable flag, the store id
 * and the stored captures. It then chooses the row kind by matching the manual id against the UUID
 * pattern. Both row kinds take start, end, mosaic flag and minute duration from the target's
 * dates.
 */
package com.briteren.barnard.domain.converters.planMyNight

import com.briteren.barnard.data.api.model.planmynight.OrionPlannedTarget
import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.barnard.screens.modules.planmynight.detail.recycler.PlanMyNightDetailAbstractDataModel
import com.briteren.barnard.screens.modules.planmynight.detail.recycler.PlanMyNightDetailAbstractDataModel.ResumableObservationState
import com.briteren.barnard.screens.modules.planmynight.detail.recycler.PlanMyNightDetailManualTargetDataModel
import com.briteren.barnard.screens.modules.planmynight.detail.recycler.PlanMyNightDetailObjectsDataModel
import com.briteren.barnard.utils.date.getDisplayableHours
import com.briteren.barnard.utils.date.getDisplayableHoursBetweenInMinute
import com.briteren.instruments.sdk.models.status.operations.StellinaCaptureStore.StellinaStoredCapture
import java.util.regex.Pattern

suspend fun convertDetailSecondPageObjectDataModelBody(plannedTarget: OrionPlannedTarget, storedCaptures: List<StellinaStoredCapture>, manualTargets: List<OrionManualTarget>?): PlanMyNightDetailAbstractDataModel {
    // Manual targets are referenced by a UUID v4 id
    val pattern = Pattern.compile("[0-9A-F]{8}-[0-9A-F]{4}-[4][0-9A-F]{3}-[89AB][0-9A-F]{3}-[0-9A-F]{12}\$")
    // Branch order matters: a true resumable flag wins even when no store id is set.
    val observationState = when {
        plannedTarget.resumable == true -> ResumableObservationState.RESUMABLE
        plannedTarget.storeId == null -> ResumableObservationState.NOT_RESUMABLE
        else -> {
            // An empty capture list cannot disprove the store, so a target with a store id and no
            // captures counts as RESUMING.
            if (storedCaptures.isNotEmpty()) {
                if (storedCaptures.any { it.storeId == plannedTarget.storeId }) {
                    ResumableObservationState.RESUMING
                } else {
                    // MISSING only when captures exist but none carries this target's store id.
                    ResumableObservationState.MISSING
                }
            } else {
                ResumableObservationState.RESUMING
            }
        }
    }
    // Uppercasing lets lowercase ids match the A-F-only pattern; a null manual id fails the match
    // and takes the catalogue-object branch.
    return if (pattern.matcher((plannedTarget.manualTargetId ?: "").uppercase()).matches()) {
        // The lookup compares the unchanged manual id with each manual target's id string.
        val manualTarget = manualTargets?.firstOrNull { it.id.toString() == (plannedTarget.manualTargetId ?: "")  }
        // When no manual target matches, a row with an empty id and no category is still built, so
        // the planned target keeps its place.
        manualTarget?.let {
            PlanMyNightDetailManualTargetDataModel(
                id = it.id.toString(),
                startTime = plannedTarget.startDate.getDisplayableHours(),
                endTime = plannedTarget.endDate.getDisplayableHours(),
                isMosaic = (plannedTarget.mosaicWidth != null),
                durationTime = getDisplayableHoursBetweenInMinute(plannedTarget.endDate.time, plannedTarget.startDate.time, "%d min"),
                name = it.name,
                category = it.object_type.name,
                resumableObservationState = observationState)
        } ?: PlanMyNightDetailManualTargetDataModel(
            id = "",
            startTime = plannedTarget.startDate.getDisplayableHours(),
            endTime = plannedTarget.endDate.getDisplayableHours(),
            isMosaic = (plannedTarget.mosaicWidth != null),
            durationTime = getDisplayableHoursBetweenInMinute(plannedTarget.endDate.time, plannedTarget.startDate.time, "%d min"),
            category = null,
            resumableObservationState = observationState)
    } else {
        // This branch asserts targetId is non-null and reuses it as the image id.
        PlanMyNightDetailObjectsDataModel(
            id = plannedTarget.targetId!!,
            startTime = plannedTarget.startDate.getDisplayableHours(),
            endTime = plannedTarget.endDate.getDisplayableHours(),
            isMosaic = (plannedTarget.mosaicWidth != null),
            durationTime = getDisplayableHoursBetweenInMinute(plannedTarget.endDate.time, plannedTarget.startDate.time, "%d min"),
            imageId = plannedTarget.targetId,
            resumableObservationState = observationState)
    }
}
