/*
 * Describes a catalog object row in the plan status list, built on the same shared status model.
 */
package com.briteren.barnard.screens.modules.planmynight.status.recycler

/**
 * The parent gets nameEn as its name, so nameFr and imageId exist only on this class. type
 * defaults to CATALOG unless a value is passed.
 */
data class PlanMyNightStatusObjectsDataModel(
    override val id: String?,
    val nameEn: String?,
    val nameFr: String?,
    override val type: ObjectType? = ObjectType.CATALOG,
    override val targetStatus: TargetStatus,
    override val startTime: String,
    override val endTime: String,
    override val duration: String,
    override var backgroundType: PlanMyNightStatusBackgroundType,
    override val isMosaic: Boolean,
    override val isStoredObservation: Boolean,
    val imageId: String?
): PlanMyNightStatusAbstractDataModel(id, nameEn, type, targetStatus, startTime, endTime, duration, backgroundType, isMosaic, isStoredObservation)
