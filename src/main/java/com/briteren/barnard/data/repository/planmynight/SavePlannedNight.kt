/*
 * Builds a plan body from the screen's target rows and sends it to the API. It keeps a given plan
 * id or makes a random one, and gives every save a fresh version UUID.
 */
package com.briteren.barnard.data.repository.planmynight

import com.briteren.barnard.data.api.model.planmynight.OrionPlannedNight
import com.briteren.barnard.screens.modules.planmynight.graphplan.recycler.PlanMyNightDataModel

import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.UUID

import kotlinx.coroutines.flow.Flow

suspend fun PlanMyNightRepository.savePlannedNight(
    planId: String?,
    observatoryId: String,
    plannedNight: List<PlanMyNightDataModel>,
    planName: String,
    selectedDate: Date,
    observatoryName: String,
    linkedInstrument: String?,
    instrumentFilter: String?
): Flow<UUID> {
    // One UTC calendar is shared by every target conversion below.
    val calendarUTC = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    // A non-null planId must be a valid UUID string, or fromString throws before anything is sent.
    val thisPlanId = planId?.let { UUID.fromString(it) } ?: UUID.randomUUID()
    val body = OrionPlannedNight(
        id = thisPlanId,
        profile = userId,
        name = planName,
        version = UUID.randomUUID(),
        nightDate = selectedDate,
        observatory = UUID.fromString(observatoryId),
        observatoryName = observatoryName,
        targets = plannedNight.map { it.toOrionTarget(userPlanId = thisPlanId, calendar = calendarUTC) },
        linkedInstrument = linkedInstrument,
        filter = instrumentFilter
    )

    // A given planId means an update of an existing plan. A null planId means a create under the
    // newly generated id.
    return if (planId != null) updatePlannedNight(body) else createPlannedNight(body)
}
