package com.briteren.barnard.screens.modules.planmynight.status.recycler

import com.briteren.barnard.core.recycler.AbstractDataModel

/**
 * The header row of one target in a running plan, followed in the list by its capture attempts.
 * Times are already formatted; backgroundType rounds the corners it shares with those rows.
 */
abstract class PlanMyNightStatusAbstractDataModel(
    open val id: String?,
    open val name: String?,
    open val type: ObjectType?,
    open val targetStatus: TargetStatus,
    open val startTime: String,
    open val endTime: String,
    open val duration: String,
    open var backgroundType: PlanMyNightStatusBackgroundType,
    open val isMosaic: Boolean,
    open val isStoredObservation: Boolean,
) : AbstractDataModel(id) {

    enum class ObjectType { CATALOG, MANUAL }

    /** OK: the target is known; OTHER_USER: a manual target of another user's plan; MISSING: not found. */
    enum class TargetStatus { OK, OTHER_USER, MISSING }
}
