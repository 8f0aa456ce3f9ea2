/*
 * Loads one stored plan by id, turns its JSON data into a plan object with Moshi and emits it to
 * the given collector.
 */
package com.briteren.barnard.data.repository.planmynight

import com.briteren.barnard.data.api.model.planmynight.OrionPlannedNight

import kotlinx.coroutines.flow.FlowCollector

suspend fun PlanMyNightRepository.emitPlannedNight(
    collector: FlowCollector<OrionPlannedNight>,
    id: String
) {
    val entity = planMyNightDao.getPlannedNight(id)
    val adapter = moshi.adapter(OrionPlannedNight::class.java)
    // Throws if no row matches the id or the JSON decodes to null.
    val plan = adapter.fromJson(entity!!.data)!!
    collector.emit(plan)
}
