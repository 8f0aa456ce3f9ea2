/*
 * Builds the status list for a plan operation: for each target in start-time order, one object row
 * followed by its attempt rows. A null plan or null targets give an empty list. Each attempt row
 * comes from convertStatusAttemptCapture.
 */
package com.briteren.barnard.domain.converters.planMyNight

import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.barnard.screens.modules.planmynight.status.recycler.PlanMyNightStatusBackgroundType
import com.briteren.barnard.screens.modules.planmynight.status.recycler.PlanMyNightStatusCaptureDataModel
import com.briteren.catalog.data.model.CatalogObject
import com.briteren.instruments.sdk.models.status.operations.StellinaCaptureStore
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaPlanOperation

suspend fun PlanMyNightConverter.convertStatusList(
    planOperation: StellinaPlanOperation?,
    catalogObjects: List<CatalogObject>,
    userManualTargets: List<OrionManualTarget>,
    storedCaptures : List<StellinaCaptureStore.StellinaStoredCapture>,
    currentObservationOperation : StellinaObservationOperation?,
) = arrayListOf<AbstractDataModel>().apply {
    planOperation?.targets?.sortedBy { it.startTime }?.forEach { target ->
        val attempts = target.attempts?.map {
            // The lookup uses the target's storeId, so every attempt of one target gets the same
            // stored capture, or null when none matches.
            val capture = storedCaptures.find { capture -> capture.storeId == target.storeId }
            convertStatusAttemptCapture(planOperation, currentObservationOperation, capture, it)
        }
        // A missing plan userId counts as 0 when compared with the current user, and
        // attemptsIsEmpty is true for both null and empty attempt lists.
        add(convertStatusObjectItem(
            isUserPlan = (planOperation.userId ?: 0) == userManager.getUserId(),
            planTarget = target,
            attemptsIsEmpty = attempts.isNullOrEmpty(),
            catalogObjects = catalogObjects,
            userManualTargets = userManualTargets,
            storedCaptures = storedCaptures
        ))
        (attempts?.lastOrNull() as? PlanMyNightStatusCaptureDataModel)?.also { it.backgroundType = PlanMyNightStatusBackgroundType.BOTTOM }
        // The last attempt row has already been marked BOTTOM, so the group's final row carries
        // that background once appended.
        attempts?.let { addAll(it) }
    }
}
