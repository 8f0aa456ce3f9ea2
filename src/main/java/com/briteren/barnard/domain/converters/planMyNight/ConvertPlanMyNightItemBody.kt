/*
 * Maps a planned night to a summary row for the planned-nights list. It formats the night date
 * with a locale-dependent pattern. The converter's helpers derive the start and end times and the
 * warnings from the targets, observatories, manual targets and stored captures.
 */
package com.briteren.barnard.domain.converters.planMyNight

import com.briteren.barnard.data.api.model.planmynight.OrionPlannedNight
import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.barnard.screens.modules.planmynight.planned.recycler.PlannedNightDataModel
import com.briteren.barnard.utils.date.getDisplayableHours
import com.briteren.instruments.sdk.models.status.InstrumentFilter
import com.briteren.instruments.sdk.models.status.operations.StellinaCaptureStore.StellinaStoredCapture
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

suspend fun PlanMyNightConverter.convertPlanMyNightItemBody(plannedNight: OrionPlannedNight, observatories: List<OrionObservatory>, manualTargets: List<OrionManualTarget>, storedCaptures: List<StellinaStoredCapture>): PlannedNightDataModel {
    val locale: Locale = Locale.getDefault()
    // French locales put the day before the month with no comma; other locales put the month
    // before the day, with a comma after the weekday.
    val format: DateFormat = if (locale == Locale.FRENCH || locale == Locale.FRANCE)
        SimpleDateFormat("EEEE dd MMM", Locale.getDefault())
    else
        SimpleDateFormat("EEEE, MMM dd", Locale.getDefault())
    return PlannedNightDataModel(
        id = plannedNight.id.toString(),
        name = plannedNight.name,
        observatoryName = plannedNight.observatoryName,
        linkedInstrument = plannedNight.linkedInstrument,
        eyepieceCamera = plannedNight.filter?.let { InstrumentFilter.valueOf(it) },
        date = format.format(plannedNight.nightDate).toString(),
        start = getStartDate(plannedNight.targets)?.getDisplayableHours(),
        end = getLastDate(plannedNight.targets)?.getDisplayableHours(),
        targetAmount = plannedNight.targets.size,
        warnings = getWarnings(observatories, manualTargets, storedCaptures, plannedNight))
}
