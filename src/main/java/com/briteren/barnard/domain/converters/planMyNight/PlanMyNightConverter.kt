/*
 * Turns Orion plan-my-night responses and Stellina instrument status into recycler data models and
 * widget view states, and works out plan warnings. Each suspend entry point switches to the
 * injected dispatcher and either delegates to a matching body function or builds the model itself.
 * The detail header combines the plan's target time span, from getStartDate and getLastDate, with
 * getWarnings, which checks the plan against the given manual targets, stored captures and
 * observatories. No state is shared between calls, so the methods can be called in any order.
 */
package com.briteren.barnard.domain.converters.planMyNight

import javax.inject.Inject

import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.data.api.model.planmynight.OrionPlanMyNight
import com.briteren.barnard.data.api.model.planmynight.OrionPlannedNight
import com.briteren.barnard.data.api.model.planmynight.OrionPlannedTarget
import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.barnard.data.model.OrionObservatory
import com.briteren.barnard.data.repository.UserRepository
import com.briteren.barnard.screens.instrument.InstrumentPlanMyNightButtonModule
import com.briteren.barnard.screens.modules.planmynight.detail.recycler.PlanMyNightDetailHeaderDataModel
import com.briteren.barnard.screens.modules.planmynight.planned.PlannedNightViewModel
import com.briteren.barnard.screens.modules.planmynight.planned.recycler.PlannedNightDataModel
import com.briteren.barnard.utils.date.getDisplayableHours
import com.briteren.catalog.data.model.CatalogObject
import com.briteren.instruments.sdk.models.status.InstrumentFilter
import com.briteren.instruments.sdk.models.status.StellinaStatus
import com.briteren.instruments.sdk.models.status.operations.StellinaCaptureStore
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaPlanOperation
import com.briteren.instruments.sdk.repository.InstrumentRepository

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.UUID

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The injected dispatcher runs every suspend conversion, so callers can call them from the main
 * thread.
 */
class PlanMyNightConverter @Inject constructor(
        private val dispatcher: CoroutineDispatcher,
        internal val instrumentRepository: InstrumentRepository,
        internal val userManager: UserRepository) {

    /**
     * The nullable status is passed through as-is, so the extension it calls also handles a
     * missing instrument status.
     */
    suspend fun convertWidgetStatus(currentUserId: Int?, plannedNights: List<OrionPlannedNight>?, status: StellinaStatus?):
            PlannedNightViewModel.InstrumentViewState = withContext(dispatcher) {
        status.toInstrumentViewState(currentUserId, plannedNights)
    }

    /**
     * Returns 1 as soon as an attempt has an error and no last image, otherwise 0. The labelled
     * return leaves withContext early, so the rest of the list is skipped, and an empty list gives
     * 0.
     */
    suspend fun attemptHasFail(attempts: List<StellinaPlanOperation.Target.Attempt>): Int = withContext(dispatcher) {
        attempts.forEach { if (it.lastImage == null && it.error != null) return@withContext 1 }
        0
    }
    /**
     * Returns 1 when any attempt produced a last image, whatever its error, otherwise 0.
     */
    suspend fun attemptHasSuccess(attempts: List<StellinaPlanOperation.Target.Attempt>): Int = withContext(dispatcher) {
        attempts.forEach { if (it.lastImage != null) return@withContext 1 }
        0
    }

    /**
     * Only positive counts are shown as numbers: 7 gives "7", while null, 0 and -2 all give the
     * replacement text.
     */
    fun parseZeroToText(total: Int?, replace: String = "0") =
            if(total != null && total > 0) { total.toString() } else { replace }

    /**
     * Runs the list conversion on the dispatcher instead of the caller's thread.
     */
    suspend fun convertPlanMyNightList(response: OrionPlanMyNight, manualTargets: List<OrionManualTarget>, observatories: List<OrionObservatory>, storedCaptures: List<StellinaCaptureStore.StellinaStoredCapture>):
            List<AbstractDataModel> = withContext(dispatcher) {

        return@withContext convertPlanMyNightListBody(response, manualTargets, observatories, storedCaptures)
    }

    suspend fun convertPlanMyNightItem(model: OrionPlannedNight, manualTargets: List<OrionManualTarget>, observatories: List<OrionObservatory>, storedCaptures: List<StellinaCaptureStore.StellinaStoredCapture>):
            AbstractDataModel = withContext(dispatcher) {

        return@withContext convertPlanMyNightItemBody(model, observatories, manualTargets, storedCaptures)
    }

    suspend fun convertDetailsPage(response: OrionPlannedNight, manualTargets: List<OrionManualTarget>, observatories: List<OrionObservatory>?, storedCaptures: List<StellinaCaptureStore.StellinaStoredCapture>, observatoryId: UUID):
            List<AbstractDataModel> = withContext(dispatcher) {

        return@withContext convertDetailsPageBody(response, manualTargets, observatories, storedCaptures, observatoryId)
    }

    suspend fun convertDetailFirstPage(model: OrionPlannedNight, manualTargets: List<OrionManualTarget>?, observatories: List<OrionObservatory>?,
                                       storedCaptures: List<StellinaCaptureStore.StellinaStoredCapture>, observatoryId: UUID):
            AbstractDataModel = withContext(dispatcher) {

        // The header date uses the device locale, so weekday and month names follow the user's
        // language.
        val dateFormat = SimpleDateFormat("EEEE, MMM dd", Locale.getDefault())
        // An unknown or missing observatory id leaves the observatory name null in the header, and
        // getWarnings then reports it.
        val observatory = observatories?.firstOrNull { observatoryId == it.id }

        // InstrumentFilter.valueOf throws IllegalArgumentException when the stored filter text
        // matches no enum constant. The button always starts as NOT_CONNECTED. The last flag is
        // true only while the latest target end is still in the future, so an empty plan gives
        // false.
        PlanMyNightDetailHeaderDataModel(
                model.id.toString(), model.name, model.observatory.toString(),
                observatory?.name, model.linkedInstrument, (if (model.filter != null) InstrumentFilter.valueOf(model.filter) else null),
                dateFormat.format(model.nightDate).toString(),
                getStartDate(model.targets)?.getDisplayableHours(),
                getLastDate(model.targets)?.getDisplayableHours(),
                model.targets.size, null, false, InstrumentPlanMyNightButtonModule.PlanButtonStatus.NOT_CONNECTED,
                getWarnings(observatories, manualTargets, storedCaptures, model), (getLastDate(model.targets)?.after(Date(System.currentTimeMillis()))
                ?: false)
        )
    }

    suspend fun convertDetailSecondPage(manualTargets: List<OrionManualTarget>, storedCaptures: List<StellinaCaptureStore.StellinaStoredCapture>, targets: List<OrionPlannedTarget>):
            AbstractDataModel = withContext(dispatcher) {
        return@withContext convertDetailSecondPageBody(targets, manualTargets, storedCaptures)
    }

    suspend fun convertDetailSecondPageObjectDataModel(manualTargets: List<OrionManualTarget>, storedCaptures: List<StellinaCaptureStore.StellinaStoredCapture>, model: OrionPlannedTarget):
            AbstractDataModel = withContext(dispatcher) {

        return@withContext convertDetailSecondPageObjectDataModelBody(model, storedCaptures, manualTargets)
    }

    /**
     * Keeps the earliest start date by moving minDate only when it is strictly later. With starts
     * of 22:00, 21:30 and 21:30, the first 21:30 wins, and an empty list gives null.
     */
    fun getStartDate(objectsList: List<OrionPlannedTarget>): Date? {
        var minDate: Date? = null
        objectsList.forEach {
            if (minDate == null || minDate?.after(it.startDate) == true) { minDate = it.startDate }
        }
        return minDate
    }

    /**
     * Mirror of getStartDate: keeps the latest end date and returns null for an empty list.
     */
    fun getLastDate(objectsList: List<OrionPlannedTarget>): Date? {
        var lastDate: Date? = null

        objectsList.forEach {
            if (lastDate == null || lastDate?.before(it.endDate) == true) { lastDate = it.endDate }
        }
        return lastDate
    }

    fun getWarnings(observatories: List<OrionObservatory>?, manualTargets: List<OrionManualTarget>?, storedCaptures: List<StellinaCaptureStore.StellinaStoredCapture>, model: OrionPlannedNight):
            List<PlannedNightDataModel.WarningType> {

        // Warnings are added in a fixed order: target problem, observatory, date, resumable
        // capacity, empty plan.
        val warnings = ArrayList<PlannedNightDataModel.WarningType>()

        //Handle warnings type
        run breaking@{
            // The labelled run block stops the loop at the first broken target, so at most one of
            // MISSING_TARGET or MISSING_CAPTURE is reported per plan.
            model.targets.forEach {
                // A target counts as missing when it has no catalog id and no manual target's id
                // string equals its manual id. A null manual target list always counts as missing
                // here.
                if (it.targetId === null && manualTargets?.firstOrNull { manualTarget ->
                            manualTarget.id.toString() == it.manualTargetId }?.id === null) {
                    warnings.add(PlannedNightDataModel.WarningType.MISSING_TARGET)
                    return@breaking
                }
                // A target that points at a store id without a matching stored capture means the
                // capture it resumes from is gone.
                if (it.storeId !== null && storedCaptures?.firstOrNull { stored -> stored.storeId == it.storeId } === null) {
                    warnings.add(PlannedNightDataModel.WarningType.MISSING_CAPTURE)
                    return@breaking
                }
            }

        }

        // A null observatory list also raises OBSERVATORY_NOT_FOUND.
        if (observatories?.firstOrNull { it.id == model.observatory } === null) {
            warnings.add(PlannedNightDataModel.WarningType.OBSERVATORY_NOT_FOUND)
        }

        // Compares the plan's earliest start with now. An empty plan has no start date, so it
        // never gets DATE_PASSED.
        if (getStartDate(model.targets)?.before(Date(System.currentTimeMillis())) == true) {
            warnings.add(PlannedNightDataModel.WarningType.DATE_PASSED)
        }


        // Free stored-capture slots out of 5. With 3 captures stored, 2 are free, so 3 resumable
        // targets raise the warning. With more than 5 stored, the value goes negative and any
        // resumable target triggers it.
        val maxStoredCaptures = 5 - storedCaptures.size
        if (model.hasTargetResumable()) {
            if(model.targets.count { it.resumable == true } > maxStoredCaptures) {
                warnings.add(PlannedNightDataModel.WarningType.TOO_MANY_RESUMABLE_STORED)
            }
        }

        // EMPTY_PLAN is checked last, after the other checks have already been applied to the
        // empty list.
        if(model.targets.isEmpty()) {
            warnings.add(PlannedNightDataModel.WarningType.EMPTY_PLAN)
        }


        return warnings
    }

}
