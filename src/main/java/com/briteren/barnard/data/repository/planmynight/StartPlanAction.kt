package com.briteren.barnard.data.repository.planmynight

import com.briteren.barnard.data.api.model.planmynight.OrionPlannedNight
import com.briteren.barnard.data.datasource.local.UserLocalDataSource
import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.barnard.screens.modules.planmynight.detail.PlanMyNightDetailViewModel
import com.briteren.instruments.sdk.models.body.planmynight.PlanMyNightBody
import com.briteren.instruments.sdk.models.body.planmynight.PlanMyNightTargetBody
import com.briteren.instruments.sdk.models.response.OrderResponse

import java.util.Calendar

import kotlinx.coroutines.flow.Flow

/**
 * Targets are sent sorted by start date, and a null list stays null. The shared calendar is
 * mutated for every start and end, and each value is read right after it is set, so the caller's
 * calendar ends up at the last target's end date. Catalog targets need a non-null catalogObject,
 * or they throw.
 */
suspend fun PlanMyNightRepository.startPlanAction(plannedNight: OrionPlannedNight, targets: List<PlanMyNightDetailViewModel.PlannedTarget>?, observatory: OrionObservatory, deviceId: String, calendar: Calendar, settings: Map<UserLocalDataSource.Settings, Any?>): Flow<OrderResponse> =
    instrumentRepository.startPlan(
        PlanMyNightBody(
            plannedNight.id.toString(), plannedNight.version.toString(), plannedNight.name, targets?.sortedBy { it.targetResponse.startDate }?.map { target ->
                when {
                    // Store targets are referenced by id, the others carry a full observation body
                    target.targetResponse.storeId != null -> PlanMyNightTargetBody(
                        calendar.apply { time = target.targetResponse.startDate }.timeInMillis, calendar.apply { time = target.targetResponse.endDate }.timeInMillis, target.targetResponse.storeId, null
                    )
                    // Reached only when storeId is null, so a store id wins over a manual target.
                    // A null resumable counts as false.
                    target.manualTarget != null -> PlanMyNightTargetBody(
                        start = calendar.apply { time = target.targetResponse.startDate }.timeInMillis, end = calendar.apply { time = target.targetResponse.endDate }.timeInMillis, observation = createManualObservation(
                            settings, target.params, target.manualTarget, target.targetResponse.resumable == true, target.targetResponse.mosaicHeight, target.targetResponse.mosaicWidth
                        )
                    )
                    else -> PlanMyNightTargetBody(
                        start = calendar.apply { time = target.targetResponse.startDate }.timeInMillis,
                        end = calendar.apply { time = target.targetResponse.endDate }.timeInMillis,
                        observation = createCatalogObservation(
                            target.targetResponse.generateFraming(target.catalogObject!!), target.params, target.catalogObject!!, target.targetResponse.resumable == true, target.targetResponse.mosaicHeight, target.targetResponse.mosaicWidth
                        )
                    )
                }
            }, observatory.latitude, observatory.longitude, observatory.id.toString(), observatory.name, userId, deviceId, "1.35.6"
        )
    )
