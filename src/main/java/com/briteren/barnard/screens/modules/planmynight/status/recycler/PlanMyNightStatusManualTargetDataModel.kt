/*
 * Describes a manually entered target row in the plan status list, built on the shared status data
 * model.
 */
package com.briteren.barnard.screens.modules.planmynight.status.recycler

/**
 * Every shared field goes straight to the parent, and type defaults to MANUAL. category stays here
 * only, yet still counts in data-class equality and copy.
 */
data class PlanMyNightStatusManualTargetDataModel(
    override val id: String?,
    override val name: String?,
    override val type: ObjectType? = ObjectType.MANUAL,
    override val targetStatus: TargetStatus,
    override val startTime: String,
    override val endTime: String,
    override val duration: String,
    override var backgroundType: PlanMyNightStatusBackgroundType,
    override val isMosaic: Boolean,
    override val isStoredObservation: Boolean,
    val category: String?
): PlanMyNightStatusAbstractDataModel(id, name, type, targetStatus, startTime, endTime, duration, backgroundType, isMosaic, isStoredObservation)
