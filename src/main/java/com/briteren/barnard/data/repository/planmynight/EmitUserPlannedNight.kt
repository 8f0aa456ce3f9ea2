/*
 * Loads all of the current user's stored plans, turns each one's JSON into a plan object and emits
 * them all at once as a single OrionPlanMyNight wrapper.
 */
package com.briteren.barnard.data.repository.planmynight

import com.briteren.barnard.data.api.model.planmynight.OrionPlanMyNight
import com.briteren.barnard.data.api.model.planmynight.OrionPlannedNight

import kotlinx.coroutines.flow.FlowCollector

suspend fun PlanMyNightRepository.emitUserPlannedNight(
    collector: FlowCollector<OrionPlanMyNight>
) {
    val nightEntities = planMyNightDao.getUserPlannedNight(userId)
    val localNights = mutableListOf<OrionPlannedNight>()
    nightEntities.onEach {
        var result: OrionPlannedNight? = null
        try {
            val adapter = moshi.adapter(OrionPlannedNight::class.java)
            // The !! turns a null parse into an exception, so the catch drops it just like
            // malformed JSON.
            result = adapter.fromJson(it.data)!!
        } catch (e: Exception) {
            // entries that cannot be parsed are skipped
        }
        result?.let {
            localNights.add(it)
        }
    }
    // A user with no parsable plans still gets one emission, wrapping an empty list.
    collector.emit(OrionPlanMyNight(localNights))
}
