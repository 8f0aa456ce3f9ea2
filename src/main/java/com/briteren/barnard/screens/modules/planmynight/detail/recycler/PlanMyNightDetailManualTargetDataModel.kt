/*
 * Describes a manually entered target row. The timing, resume state and mosaic flag pass to the
 * base model, type defaults to MANUAL, and category and name are extra, optional data.
 */
package com.briteren.barnard.screens.modules.planmynight.detail.recycler

import com.briteren.barnard.screens.modules.planmynight.detail.recycler.PlanMyNightDetailAbstractDataModel.ObjectType
import com.briteren.barnard.screens.modules.planmynight.detail.recycler.PlanMyNightDetailAbstractDataModel.ResumableObservationState

/**
 * category may be null here, yet the view holder's normal display branch requires it.
 */
data class PlanMyNightDetailManualTargetDataModel(override val id: String, override val type: ObjectType = ObjectType.MANUAL, override val durationTime: String, override val startTime: String, override val endTime: String, override val resumableObservationState: ResumableObservationState, override val isMosaic: Boolean,
                                                  val category: String?, val name: String? = null) : PlanMyNightDetailAbstractDataModel(id, type, durationTime, startTime, endTime, resumableObservationState, isMosaic)
