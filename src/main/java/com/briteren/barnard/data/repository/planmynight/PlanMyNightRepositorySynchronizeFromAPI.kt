/*
 * Merges the planned nights from an API response into local storage through planMyNightDao. A
 * night is written only when no local row has its id, or when the version in the stored JSON
 * differs from the remote one. Each write stores the night as Moshi JSON, marked as synced, with
 * no delete or rename date.
 */
package com.briteren.barnard.data.repository.planmynight

import com.briteren.barnard.data.api.model.planmynight.OrionPlanMyNight
import com.briteren.barnard.data.api.model.planmynight.OrionPlannedNight
import com.briteren.barnard.data.datasource.local.entities.PlannedNightEntity

suspend fun PlanMyNightRepository.synchronizeFromAPI(response: OrionPlanMyNight) {
    response.plannedNights.forEach{ plannedNight ->
        val localData = planMyNightDao.getAllPlannedNight(userId)
        // Local ids are strings, so the remote id is matched through toString.
        val local = localData.firstOrNull{it.id == plannedNight.id.toString()}

        if (local != null) {
            // The stored data is parsed back only to read its version; if it parses to null,
            // fromMoshi is null.
            val fromMoshi = moshi.adapter(OrionPlannedNight::class.java).fromJson(local.data)?.version
            // Any difference triggers a write, not only a newer remote version. For example,
            // stored 3 and remote 2 still writes the remote copy.
            if (fromMoshi != plannedNight.version) {
                planMyNightDao.insert(
                    PlannedNightEntity(
                        id = plannedNight.id.toString(),
                        userId = plannedNight.profile,
                        data = moshi.adapter(OrionPlannedNight::class.java).toJson(plannedNight),
                        deleteDate = null,
                        renameDate = null,
                        isSync = true
                    )
                )
            }
        } else {
            // No local row has this id, so the remote night is inserted as a new synced row.
            planMyNightDao.insert(
                PlannedNightEntity(
                    id = plannedNight.id.toString(),
                    userId = plannedNight.profile,
                    data = moshi.adapter(OrionPlannedNight::class.java).toJson(plannedNight),
                    deleteDate = null,
                    renameDate = null,
                    isSync = true
                )
            )
        }
    }
}
