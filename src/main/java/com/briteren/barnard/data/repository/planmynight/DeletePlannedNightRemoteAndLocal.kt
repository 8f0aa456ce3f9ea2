/*
 * Deletes a plan on the server first and then removes the local row, so if the API call throws,
 * the local row stays.
 */
package com.briteren.barnard.data.repository.planmynight

import com.briteren.barnard.data.datasource.local.entities.PlannedNightEntity

suspend fun PlanMyNightRepository.deletePlannedNightRemoteAndLocal(
    localModel: PlannedNightEntity
) {
    planMyNightAPI.deletePlan(token, userId, localModel.id)
    planMyNightDao.delete(localModel)
}
