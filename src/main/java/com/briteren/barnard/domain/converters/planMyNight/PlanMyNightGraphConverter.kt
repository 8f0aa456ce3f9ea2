/*
 * Turns catalog objects, manual targets and stored instrument captures into PlanMyNightDataModel
 * rows, then filters and orders those rows for a night plan. filterObjectList runs the pipeline in
 * order: an optional text search, then applyFilters, then, only when there is no search, a
 * distance-to-selected-time pass and sorting. applyFilters first rebuilds each row's visibility
 * windows from its altitude samples, then keeps rows by type, minimum window length and category.
 * Visibility and sortDistance are written onto the rows themselves, so sorting depends on the
 * earlier passes having run. Saved plans are rebuilt by matching each stored target to a
 * calculated row and moving its times onto the chosen plan date.
 */
package com.briteren.barnard.domain.converters.planMyNight

import javax.inject.Inject

import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.data.api.model.planmynight.OrionPlannedNight
import com.briteren.barnard.data.datasource.local.entities.ObjectPreference
import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.barnard.domain.usecase.SearchCatalogObjectUseCase
import com.briteren.barnard.screens.modules.planmynight.filter.FilterData
import com.briteren.barnard.screens.modules.planmynight.filter.isCategorySelected
import com.briteren.barnard.screens.modules.planmynight.filter.isTypeSelected
import com.briteren.barnard.screens.modules.planmynight.graphplan.recycler.PlanMyNightDataModel
import com.briteren.barnard.ui.graph.advancedobservation.TargetFraming
import com.briteren.barnard.ui.graph.lifeobject.CoordinateGraph
import com.briteren.barnard.utils.date.getDisplayableHoursBetween
import com.briteren.catalog.data.model.CatalogObject
import com.briteren.instruments.sdk.models.status.operations.StellinaCaptureStore
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import kotlin.math.abs
import kotlin.math.min

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Every suspend method runs its work on the injected dispatcher through withContext. The search
 * use case is called only when the search string is non-empty.
 */
class PlanMyNightGraphConverter @Inject constructor(
    val dispatcher: CoroutineDispatcher,
    val searchUseCase: SearchCatalogObjectUseCase,
) {

    suspend fun filterObjectList(
        data: List<PlanMyNightDataModel>,
        objectPreferenceMap: HashMap<String, ObjectPreference>,
        search: String?,
        filter: FilterData,
    ): List<PlanMyNightDataModel> = withContext(dispatcher) {
        // A null or empty search keeps all rows; otherwise the use case narrows them before
        // filtering.
        var result = if (search.isNullOrEmpty()) {
            data
        } else {
            searchUseCase(data, search)
        }

        result = applyFilters(result, objectPreferenceMap, filter)

        // With a non-blank search, the filtered rows are returned in the order the search
        // produced, and the distance and sort passes are skipped. A search made only of spaces
        // goes through the search use case above and still reaches the sort below.
        if (!search.isNullOrBlank()) {
            return@withContext result
        }

        // This must run after applyFilters, which wrote the visibility windows that distances are
        // measured from. It must also run before applySorting, which reads sortDistance.
        result = updateObjectVisibilityDistance(result, filter)
        result = applySorting(result, filter)

        return@withContext result
    }

    suspend fun applySorting(
        data: List<PlanMyNightDataModel>,
        filter: FilterData,
    ): List<PlanMyNightDataModel> = withContext(dispatcher) {
        // Grade order puts higher sortValue first. Ties go to the nearest window (smallest
        // sortDistance), then to the higher catalog grade; non-catalog rows count as grade 0.
        return@withContext if (filter.sortBy == FilterData.SortBy.GRADE) {
            data.sortedWith(
                compareByDescending<PlanMyNightDataModel> { it.model.sortValue }
                .thenBy { it.sortDistance }
                .thenByDescending {
                    (it.model as? PlanMyNightDataModel.AnyTargetObject.CatalogObject)?.catalogObject?.grade ?: 0
                }
            )
        } else {
            // Otherwise the nearest window comes first, with ties going to the longest total
            // visible time (the sum of all window lengths). Rows with no windows count as 0.
            data.sortedWith(
                compareBy<PlanMyNightDataModel> { it.sortDistance }
                .thenByDescending { it.visibility?.sumOf { (it.second - it.first).toInt() } ?: 0 }
            )
        }
    }

    suspend fun updateObjectVisibilityDistance(
        data: List<PlanMyNightDataModel>,
        filter: FilterData,
    ): List<PlanMyNightDataModel> = withContext(dispatcher) {
        // A row's sortDistance becomes 0 when the selected time lies inside any window; otherwise
        // it is the gap to the closest window edge. Rows with no windows keep -1, which sorts
        // ahead of 0 in ascending order.
        data.forEach { item ->
            item.sortDistance = -1L

            item.visibility?.forEach { visibility ->
                val distance = min(
                    abs(filter.selectedTimestamp - visibility.first),
                    abs(filter.selectedTimestamp - visibility.second),
                )

                // return@forEach only leaves this window's lambda, so later windows are still
                // visited, but the check below can never replace a 0. Example: selected time 1000
                // with windows (200,400) and (1500,3000) gives 600, then 500.
                if (filter.selectedTimestamp in visibility.first..visibility.second) {
                    item.sortDistance = 0
                    return@forEach
                }

                // -1 marks that no distance has been set yet, so the first window always sets it.
                if (item.sortDistance == -1L || item.sortDistance > distance) {
                    item.sortDistance = distance
                }
            }
        }
        return@withContext data
    }

    suspend fun applyFilters(
        data: List<PlanMyNightDataModel>,
        objectPreferenceMap: HashMap<String, ObjectPreference>,
        filter: FilterData,
    ): List<PlanMyNightDataModel> = withContext(dispatcher) {
        val result = mutableListOf<PlanMyNightDataModel>()

        // findVisibility must run before isMinimumVisible, which reads the windows it writes. It
        // runs for every row, so rows dropped here still get their visibility updated.
        data.forEach { item ->
            findVisibility(item, filter)

            if (isTypeSelected(item, filter, objectPreferenceMap) && isMinimumVisible(item, filter)) {
                result.add(item)
            }
        }

        // The category check is a second pass over the rows that passed the type and visibility
        // checks.
        return@withContext result.filter { isCategorySelected(it, filter) }
    }

    // ###############################################
    //                      FILTERS
    // ###############################################

    fun isTypeSelected(
        item: PlanMyNightDataModel,
        filter: FilterData,
        objectPreferenceMap: HashMap<String, ObjectPreference>,
    ): Boolean {
        // A catalog row passes when the catalog type is selected, or when it is a favourite and
        // the favourite type is selected.
        if (item.model is PlanMyNightDataModel.AnyTargetObject.CatalogObject) {
            if (filter.isTypeSelected(FilterData.Type.CATALOG.key)) {
                return true
            }
            if (isFavorite(item, objectPreferenceMap) && filter.isTypeSelected(FilterData.Type.FAVORITE.key)) {
                return true
            }
        } else if (item.model is PlanMyNightDataModel.AnyTargetObject.ManualTarget) {
            if (filter.isTypeSelected(FilterData.Type.MANUAL_TARGET.key)) {
                return true
            }
        }

        // This line is reached only when no selected type matched. Stored captures pass regardless
        // of the type filter, while catalog and manual rows fail.
        return item.model is PlanMyNightDataModel.AnyTargetObject.StoredCapture
    }

    fun isCategorySelected(item: PlanMyNightDataModel, filter: FilterData): Boolean {
        // The when has no else branch, so these three cases cover every AnyTargetObject. Stored
        // captures ignore the category filter.
        return when (val model = item.model) {
            is PlanMyNightDataModel.AnyTargetObject.CatalogObject -> filter.isCategorySelected(model.catalogObject.category)
            is PlanMyNightDataModel.AnyTargetObject.ManualTarget -> filter.isCategorySelected(model.manualTarget.object_type.name)
            is PlanMyNightDataModel.AnyTargetObject.StoredCapture -> true
        }
    }

    fun isMinimumVisible(item: PlanMyNightDataModel, filter: FilterData): Boolean {
        // The check passes when at least one window is at least minVisibility × 60000 long; abs
        // makes the length independent of the order of the window's ends. Example: minVisibility
        // 30 needs a window of 1,800,000 or more. Null or empty visibility gives false.
        item.visibility?.forEach { visibility ->
            val visibilityTimestamp = abs(visibility.second - visibility.first)
            if (visibilityTimestamp >= (filter.minVisibility * 60000)) {
                return true
            }
        }

        return false
    }

    fun isFavorite(planMyNightDataModel: PlanMyNightDataModel, objectPreferenceMap: HashMap<String, ObjectPreference>): Boolean {
        // Rows without an entry in the preference map count as not favourite.
        return objectPreferenceMap[planMyNightDataModel.id]?.favorite ?: false
    }

    // ###############################################
    //                  VISIBILITY
    // ###############################################

    fun findVisibility(item: PlanMyNightDataModel, filter: FilterData) {
        val data = item.lifetime
        // Without altitude samples, the row's existing visibility is left as it was, not cleared.
        if (data.isNullOrEmpty()) {
            return
        }

        val visibility = mutableListOf<Pair<Long, Long>>()

        var i = 0
        val lastIndex = data.size

        // Each run of consecutive samples within [minAltitude, maxAltitude], bounds included,
        // becomes one window. Example: altitudes 5, 20, 30, 10 with range 15–90 give one window
        // from sample 1's timestamp to sample 3's. A single in-range sample gives a zero-length
        // window.
        while (i < lastIndex) {
            // object is visible
            if (filter.minAltitude <= data[i].altitude && data[i].altitude <= filter.maxAltitude) {
                val startTime = data[i].timestamp
                i++
                i = finEndVisibleObject(data, i, filter)
                // The end is the timestamp of the first out-of-range sample, or of the last sample
                // when the run reaches the end of the list.
                val endTime = data[i].timestamp
                visibility.add(Pair(startTime, endTime))
            }
            // This skips the out-of-range sample that closed the window, since it cannot start a
            // new one.
            i++
        }
        // The previous windows are replaced; an empty list means the object never enters the
        // altitude range.
        item.visibility = visibility
    }

    fun finEndVisibleObject(coordinates: List<CoordinateGraph>, startIndex: Int, filter: FilterData): Int {
        var i = startIndex
        val lastIndex = coordinates.size

        while (i < lastIndex) {
            if (filter.minAltitude <= coordinates[i].altitude && coordinates[i].altitude <= filter.maxAltitude) {
                i++
                continue
            }
            // Returns the index of the first sample at or after startIndex that lies outside the
            // altitude range. If no such sample exists, it returns the last index, so the window
            // ends on the last sample.
            return i
        }
        return coordinates.lastIndex
    }

    // ###############################################
    //                      CATALOG OBJECTS
    // ###############################################

    suspend fun convertObjectList(model: List<CatalogObject?>?): List<AbstractDataModel> = withContext(dispatcher) {
        // A null list gives no rows, and null elements are skipped, so the result can be shorter
        // than the input.
        if (model == null) return@withContext emptyList()

        val result = mutableListOf<AbstractDataModel>()
        model.forEach { objectModel ->
            if (objectModel != null) {
                result.add(convertObject(objectModel))
            }
        }
        return@withContext result
    }

    suspend fun convertObject(model: CatalogObject): AbstractDataModel = withContext(dispatcher) {
        // The name is shown as "title - name" when a localized title exists, else as the localized
        // name alone. Catalog rows always get default framing.
        return@withContext PlanMyNightDataModel(
            model = PlanMyNightDataModel.AnyTargetObject.CatalogObject(model),
            id = model.id,
            name = if (model.getLocaleTitle() != null) "${model.getLocaleTitle()} - ${model.getLocaleName()}" else model.getLocaleName(),
            framing = TargetFraming.Default()
        )
    }

    // ###############################################
    //                      MANUAL TARGETS
    // ###############################################

    suspend fun convertManualTargetList(model: List<OrionManualTarget?>?): List<AbstractDataModel> = withContext(dispatcher) {
        // Null handling is the same as in convertObjectList. The row id is the target's id as a
        // string, which is also how observations and saved plans match manual targets.
        if (model == null) return@withContext emptyList()

        val result = mutableListOf<AbstractDataModel>()
        model.forEach { objectModel ->
            if (objectModel != null) {
                result.add(convertManualTarget(objectModel))
            }
        }
        return@withContext result
    }

    suspend fun convertManualTarget(model: OrionManualTarget): AbstractDataModel = withContext(dispatcher) {
        return@withContext PlanMyNightDataModel(
            model = PlanMyNightDataModel.AnyTargetObject.ManualTarget(model),
            id = model.id.toString(),
            name = model.name,
            framing = TargetFraming.Default()
        )
    }

    // ###############################################
    //              INSTRUMENT OBSERVATION
    // ###############################################

    suspend fun convertInstrumentObservationsList(
        model: List<StellinaCaptureStore.StellinaStoredCapture>,
        dataList: List<PlanMyNightDataModel>,
    ): List<AbstractDataModel> = withContext(dispatcher) {
        // There is one row per capture, in capture order, whether or not a matching target is
        // found.
        val result = ArrayList<AbstractDataModel>(model.size)

        model.forEach { observation ->
            val catalogObject = dataList.find {
                it.model is PlanMyNightDataModel.AnyTargetObject.CatalogObject &&
                    (it.model as PlanMyNightDataModel.AnyTargetObject.CatalogObject).catalogObject.id == observation.target.objectId
            }
            val manualTarget = dataList.find {
                it.model is PlanMyNightDataModel.AnyTargetObject.ManualTarget &&
                    (it.model as PlanMyNightDataModel.AnyTargetObject.ManualTarget).manualTarget.id.toString() == observation.target.objectId
            }

            // Only the CATALOG target type uses the catalog match; every other type is treated as
            // manual. An unmatched target passes null, which gives a stored capture with no linked
            // object.
            val observationModel = if (observation.target.targetType == StellinaObservationOperation.ObservationTargetType.CATALOG) {
                convertInstrumentCatalogObservation(
                    observation,
                    (catalogObject?.model as PlanMyNightDataModel.AnyTargetObject.CatalogObject?)?.catalogObject
                )
            } else {
                convertInstrumentManualObservation(
                    observation,
                    (manualTarget?.model as PlanMyNightDataModel.AnyTargetObject.ManualTarget?)?.manualTarget
                )
            }

            result.add(observationModel)
        }
        return@withContext result
    }

    suspend fun convertInstrumentCatalogObservation(
        model: StellinaCaptureStore.StellinaStoredCapture,
        catalogObject: CatalogObject?,
    ): PlanMyNightDataModel = withContext(dispatcher) {
        return@withContext PlanMyNightDataModel(
            model = PlanMyNightDataModel.AnyTargetObject.StoredCapture(
                storedCapture = model,
                catalogObject = catalogObject,
                manualTarget = null,
            ),
            id = model.storeId,
            name = model.target.objectName,
            framing = if (model.mosaic != null) {
                // Mosaic framing copies the capture's coordinates, with each value falling back to
                // 0 when the coordinates or that value are missing. Captures without mosaic data
                // get default framing.
                TargetFraming.Mosaic(
                    ra = model.target.coords?.ra?.toFloat() ?: 0f,
                    dec = model.target.coords?.de?.toFloat() ?: 0f,
                    rotation = model.target.coords?.rot?.toFloat() ?: 0f,
                    mosaicWidth = model.mosaic?.widthDegree!!,
                    mosaicHeight = model.mosaic!!.heightDegree,
                )
            } else {
                TargetFraming.Default()
            }
        )
    }

    suspend fun convertInstrumentManualObservation(
        model: StellinaCaptureStore.StellinaStoredCapture,
        manualTarget: OrionManualTarget?,
    ): PlanMyNightDataModel = withContext(dispatcher) {
        // This matches the catalog variant, except that the linked object is the manual target.
        return@withContext PlanMyNightDataModel(
            model = PlanMyNightDataModel.AnyTargetObject.StoredCapture(
                storedCapture = model,
                manualTarget = manualTarget,
                catalogObject = null,
            ),
            id = model.storeId,
            name = model.target.objectName,
            framing = if (model.mosaic != null) {
                TargetFraming.Mosaic(
                    ra = model.target.coords?.ra?.toFloat() ?: 0f,
                    dec = model.target.coords?.de?.toFloat() ?: 0f,
                    rotation = model.target.coords?.rot?.toFloat() ?: 0f,
                    mosaicWidth = model.mosaic?.widthDegree!!,
                    mosaicHeight = model.mosaic!!.heightDegree,
                )
            } else {
                TargetFraming.Default()
            }
        )
    }

    // ###############################################
    //                      SAVED PLAN
    // ###############################################

    suspend fun convertSavedPlan(
        model: OrionPlannedNight?,
        calculatedObjects: List<PlanMyNightDataModel>?,
        planDate: Calendar
    ): List<PlanMyNightDataModel> {
        val calendarDuration = Calendar.getInstance(TimeZone.getDefault())
        return withContext(dispatcher) {

            // This is the day of month of the first target's start, read in the default time zone,
            // or 0 when the plan has no targets or no start date. updateOldDateToSelectedDate uses
            // it to tell which stored times fall on the plan's first day.
            val startDay = model?.targets?.firstOrNull()?.startDate?.let { date ->
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    calendar.get(Calendar.DAY_OF_MONTH)
            } ?: 0

            // A target is kept only if its id matches a calculated row; unmatched targets and
            // targets with neither id are dropped by mapNotNull. A null plan or target list gives
            // an empty list.
            return@withContext model?.targets?.mapNotNull { target ->
                when {
                    // targetId is checked before manualTargetId, so a target carrying both is
                    // treated as a catalog target.
                    target.targetId != null -> {
                        val initialPreviewData = calculatedObjects?.find {
                            (it.model as? PlanMyNightDataModel.AnyTargetObject.CatalogObject)?.catalogObject?.id == target.targetId
                        }
                        initialPreviewData?.copy()?.apply {
                            calendarDuration.timeInMillis = target.endDate!!.time - target.startDate!!.time
                            isResumable = target.resumable ?: false
                            // The cast holds because the matched row was found by its
                            // CatalogObject model.
                            framing = target.generateFraming(
                                (this.model as PlanMyNightDataModel.AnyTargetObject.CatalogObject).catalogObject
                            )
                            // Start and end are moved onto planDate, while the duration text below
                            // is built from the original stored dates.
                            startTimestamp = updateOldDateToSelectedDate(target.startDate!!, planDate, startDay)
                            endTimestamp = updateOldDateToSelectedDate(target.endDate!!, planDate, startDay)
                            // duration is for display, not calculation
                            duration = getDisplayableHoursBetween(target.startDate!!.time, target.endDate!!.time)
                        }
                    }
                    target.manualTargetId != null -> {
                        val initialPreviewData = calculatedObjects?.find {
                            (it.model as? PlanMyNightDataModel.AnyTargetObject.ManualTarget)?.manualTarget?.id?.toString() == target.manualTargetId
                        }

                        initialPreviewData?.copy()?.apply {
                            calendarDuration.timeInMillis = target.endDate!!.time - target.startDate!!.time
                            isResumable = target.resumable ?: false
                            // Manual targets build their framing without a catalog object.
                            framing = target.generateFraming(null)
                            startTimestamp = updateOldDateToSelectedDate(target.startDate!!, planDate, startDay)
                            endTimestamp = updateOldDateToSelectedDate(target.endDate!!, planDate, startDay)
                            // duration is for display, not calculation
                            duration = getDisplayableHoursBetween(target.startDate!!.time, target.endDate!!.time)
                        }
                    }
                    else -> null
                }
            } ?: emptyList()
        }
    }

    fun updateOldDateToSelectedDate(date: Date, planDate: Calendar, startDay: Int): Long {
        // The clone keeps the caller's calendar unchanged when the time zone is set.
        val gmtPlanDate = planDate.clone() as Calendar
        gmtPlanDate.timeZone = TimeZone.getDefault()

        val oldDate = Calendar.getInstance(TimeZone.getDefault())
        oldDate.time = date

        // Same-day example: with startDay 14, a stored time on the 14th at 22:00 and a plan date
        // of 3 March, the result is 3 March 22:00 in the plan's year. A stored time on any other
        // day has its day of year set to the plan's plus one, then month and year are copied from
        // the plan. Hour and minute fields are not touched.
        if (oldDate.get(Calendar.DAY_OF_MONTH) != startDay) {
            oldDate.set(Calendar.DAY_OF_YEAR, gmtPlanDate.get(Calendar.DAY_OF_YEAR) + 1)
        } else {
            oldDate.set(Calendar.DAY_OF_MONTH, gmtPlanDate.get(Calendar.DAY_OF_MONTH))
        }

        oldDate.set(Calendar.MONTH, gmtPlanDate.get(Calendar.MONTH))
        oldDate.set(Calendar.YEAR, gmtPlanDate.get(Calendar.YEAR))

        return oldDate.timeInMillis
    }

    companion object

}
