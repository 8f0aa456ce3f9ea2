/*
 * Holds one object row of the plan-my-night detail list. It hands every shared field up to
 * PlanMyNightDetailAbstractDataModel as given and adds only an optional imageId. When no type is
 * given, it defaults to CATALOG.
 */
package com.briteren.barnard.screens.modules.planmynight.detail.recycler

data class PlanMyNightDetailObjectsDataModel(
    override val id: String,
    override val type: PlanMyNightDetailAbstractDataModel.ObjectType? = PlanMyNightDetailAbstractDataModel.ObjectType.CATALOG,
    override val durationTime: String,
    override val startTime: String,
    override val endTime: String,
    override val resumableObservationState: PlanMyNightDetailAbstractDataModel.ResumableObservationState,
    override val isMosaic: Boolean,
    val imageId: String?
) : PlanMyNightDetailAbstractDataModel(
    id,
    type,
    durationTime,
    startTime,
    endTime,
    resumableObservationState,
    isMosaic
)
