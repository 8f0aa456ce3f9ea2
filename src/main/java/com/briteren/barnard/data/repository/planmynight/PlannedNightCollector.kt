package com.briteren.barnard.data.repository.planmynight

import com.briteren.barnard.data.api.model.planmynight.OrionPlanMyNight

import kotlinx.coroutines.flow.FlowCollector

internal class PlannedNightCollector(private val repository: PlanMyNightRepository) : FlowCollector<OrionPlanMyNight> {
    override suspend fun emit(value: OrionPlanMyNight) {
        with (repository) {
            // Applies API data locally before posting unsynchronized changes, then cleans deleted
            // data.
            updateFromAPI(value)
            synchronizeFromAPI(value)
            postUnSynchronizedData()
            cleanDeletedData()
        }
    }
}
