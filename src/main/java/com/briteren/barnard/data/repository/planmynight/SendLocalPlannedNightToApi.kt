/*
 * Uploads a stored plan by decoding its JSON and posting it, then marks the row as synced and
 * saves that flag.
 */
package com.briteren.barnard.data.repository.planmynight

import com.briteren.barnard.data.api.model.planmynight.OrionPlannedNight
import com.briteren.barnard.data.datasource.local.entities.PlannedNightEntity

suspend fun PlanMyNightRepository.sendLocalPlannedNightToApi(
    localModel: PlannedNightEntity
) {
    val adapter = moshi.adapter(OrionPlannedNight::class.java)
    val body = adapter.fromJson(localModel.data)!!
    planMyNightAPI.postPlannedNight(
        token,
        userId,
        body
    )
    // This runs only if the post did not throw, so a failed upload leaves the row unsynced.
    localModel.isSync = true
    planMyNightDao.update(localModel)
}
