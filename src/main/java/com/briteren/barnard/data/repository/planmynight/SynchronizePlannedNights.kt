/*
 * Passes fetched planned nights to plannedNightCollector and returns null when invokeCall yields
 * null.
 */
package com.briteren.barnard.data.repository.planmynight

internal suspend fun PlanMyNightRepository.synchronizePlannedNights(): Unit? =
    invokeCall { fetchPlannedNights() }?.collect(plannedNightCollector)
