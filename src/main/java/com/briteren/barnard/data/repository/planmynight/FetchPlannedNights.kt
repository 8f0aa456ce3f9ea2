/*
 * Fetches the user's planned nights from the API and wraps them as a one-item Flow.
 */
package com.briteren.barnard.data.repository.planmynight

import com.briteren.barnard.data.api.model.planmynight.OrionPlanMyNight

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The API call runs when this function is called, not when the flow is collected.
 */
internal suspend fun PlanMyNightRepository.fetchPlannedNights(): Flow<OrionPlanMyNight> =
    flowOf(planMyNightAPI.getAllPlannedNight(token, userId))
