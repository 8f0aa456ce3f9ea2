/*
 * Holds one row of the plan-my-night list: a target that is a catalog object, a manual target or a
 * stored capture, together with its framing, visibility windows, lifetime curve, selection state
 * and planned time span. The sealed AnyTargetObject gives each kind of target a sort value and the
 * ids used when the row is exported. copy() builds a new row whose target, framing and list
 * elements are copies too. toOrionTarget turns the row into an OrionPlannedTarget for a given
 * plan, converting the millisecond timestamps through a Calendar supplied by the caller.
 */
package com.briteren.barnard.screens.modules.planmynight.graphplan.recycler

import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.barnard.data.api.model.planmynight.OrionPlannedTarget
import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.barnard.ui.graph.advancedobservation.TargetFraming
import com.briteren.barnard.ui.graph.advancedobservation.copy
import com.briteren.barnard.ui.graph.lifeobject.CoordinateGraph
import com.briteren.instruments.sdk.models.status.operations.StellinaCaptureStore
import java.io.Serializable
import java.util.Calendar
import java.util.UUID

/**
 * Only model, id and name are fixed; every other field is a var with a default (sortDistance -1,
 * both timestamps 0, empty duration) and can be changed in place on the row.
 */
data class PlanMyNightDataModel(
    val model: AnyTargetObject,
    val id: String,
    val name: String?,

    var framing: TargetFraming,
    var isResumable: Boolean = false,
    var visibility: List<Pair<Long, Long>>? = null,
    var sortDistance: Long = -1,
    var lifetime: List<CoordinateGraph>? = null,
    var isSelected: Boolean = false,
    var startTimestamp: Long = 0,
    var endTimestamp: Long = 0,
    var duration: String = "",

    ) : AbstractDataModel(model) {

    /**
     * sortValue ranks the kinds: catalog object 0, manual target 1, stored capture 2.
     */
    sealed class AnyTargetObject(val sortValue: Int) : Serializable {

        /**
         * The default answer is false, and StoredCapture does not override it.
         */
        open fun needStaking(): Boolean = false

        /**
         * Both ids default to null, and each subclass overrides only the ids it can supply.
         */
        open val targetId: String?
            get() = null

        open val manualTargetId: String?
            get() = null

        data class ManualTarget(
            val manualTarget: OrionManualTarget
        ) : AnyTargetObject(1) {
            /**
             * The manual target id is turned into a string so it matches the String type of
             * targetId.
             */
            override val manualTargetId: String?
                get() = manualTarget.id.toString()

            /**
             * Returns true for every object_type except star.
             */
            override fun needStaking(): Boolean =
                manualTarget.object_type != OrionManualTarget.ManualTargetObjectType.star
        }

        data class CatalogObject(
            val catalogObject: com.briteren.catalog.data.model.CatalogObject
        ) : AnyTargetObject(0) {
            override val targetId: String
                get() = catalogObject.id

            /**
             * Returns true only for a positive duration; for example, a duration of 0 gives false.
             */
            override fun needStaking(): Boolean = catalogObject.duration > 0
        }

        data class StoredCapture(
            val storedCapture: StellinaCaptureStore.StellinaStoredCapture,
            val catalogObject: com.briteren.catalog.data.model.CatalogObject?,
            val manualTarget: OrionManualTarget?
        ) : AnyTargetObject(2) {
            /**
             * Each id is null when the capture has no linked catalog object or manual target.
             */
            override val targetId: String?
                get() = catalogObject?.id

            override val manualTargetId: String?
                get() = manualTarget?.id?.toString()
        }

    }

    // Deep copy: the target object, the framing and both lists are copied as well
    fun copy() = PlanMyNightDataModel(
        model = when (model) {
            is AnyTargetObject.CatalogObject -> model.copy(
                catalogObject = model.catalogObject.copy()
            )

            is AnyTargetObject.ManualTarget -> model.copy(
                manualTarget = model.manualTarget.copy()
            )

            is AnyTargetObject.StoredCapture -> model.copy(
                storedCapture = model.storedCapture.copy(),
                catalogObject = model.catalogObject?.copy(),
                manualTarget = model.manualTarget?.copy()
            )
        },
        id = id,
        name = name,
        framing = framing.copy(),
        isResumable = isResumable,
        visibility = visibility?.map { it.copy() },
        sortDistance = sortDistance,
        lifetime = lifetime?.map { it.copy() },
        isSelected = isSelected,
        startTimestamp = startTimestamp,
        endTimestamp = endTimestamp,
        duration = duration,
    )

    /**
     * The passed calendar is changed as a side effect and ends up holding endTimestamp.
     */
    fun toOrionTarget(userPlanId: UUID, calendar: Calendar): OrionPlannedTarget {
        val catalogId = model.targetId
        val manualTargetId = model.manualTargetId
        // storeId is set only for a StoredCapture and is null for the other kinds.
        val storeId = (model as? AnyTargetObject.StoredCapture)?.storedCapture?.storeId
        return if (framing is TargetFraming.Mosaic) {
            // The calendar is reused for both times, so startDate is read before the calendar is
            // set to endTimestamp; a timestamp of 0 gives the epoch date.
            calendar.timeInMillis = startTimestamp
            val startDate = calendar.time
            calendar.timeInMillis = endTimestamp
            val endDate = calendar.time
            // framing is a var, so Kotlin cannot smart-cast it after the is check, which is why
            // mosaicWidth and mosaicHeight need explicit casts.
            OrionPlannedTarget(
                planId = userPlanId,
                targetId = catalogId,
                manualTargetId = manualTargetId,
                storeId = storeId,
                resumable = isResumable,
                rightAscension = framing.ra,
                declination = framing.dec,
                startDate = startDate,
                endDate = endDate,
                rotation = framing.rotation,
                mosaicWidth = (framing as TargetFraming.Mosaic).mosaicWidth,
                mosaicHeight = (framing as TargetFraming.Mosaic).mosaicHeight,
            )
        } else {
            calendar.timeInMillis = startTimestamp
            val startDate = calendar.time
            calendar.timeInMillis = endTimestamp
            val endDate = calendar.time
            // This branch builds the same target without any mosaic dimensions.
            OrionPlannedTarget(
                planId = userPlanId,
                targetId = catalogId,
                manualTargetId = manualTargetId,
                storeId = storeId,
                resumable = isResumable,
                rightAscension = framing.ra,
                declination = framing.dec,
                startDate = startDate,
                endDate = endDate,
                rotation = framing.rotation,
            )
        }
    }
}
