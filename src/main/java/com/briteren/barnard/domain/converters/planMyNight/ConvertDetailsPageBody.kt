/*
 * Builds the detail screen rows for a planned night: an empty list when the night is null,
 * otherwise a first-page model, then possibly a second-page model.
 */
package com.briteren.barnard.domain.converters.planMyNight

import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.data.api.model.planmynight.OrionPlannedNight
import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.instruments.sdk.models.status.operations.StellinaCaptureStore.StellinaStoredCapture
import java.util.UUID

suspend fun PlanMyNightConverter.convertDetailsPageBody(plannedNight: OrionPlannedNight?, manualTargets: List<OrionManualTarget>, observatories: List<OrionObservatory>?, storedCaptures: List<StellinaStoredCapture>, observatoryId: UUID): List<AbstractDataModel> {
    return if (plannedNight == null) {
        emptyList()
    } else {
        mutableListOf<AbstractDataModel>().apply {
            add(convertDetailFirstPage(plannedNight, manualTargets, observatories, storedCaptures, observatoryId))
            // The second page is added only when the night has at least one target, so a night
            // without targets gives a single row.
            if (plannedNight.targets.isNotEmpty()) {
                add(convertDetailSecondPage(manualTargets, storedCaptures, plannedNight.targets))
            }
        }
    }
}
