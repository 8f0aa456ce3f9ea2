package com.briteren.barnard.screens.modules.planmynight.detail.recycler

import com.briteren.barnard.core.recycler.AbstractDataModel

/**
 * One target of a plan's detail: a catalogue object or a manual target, with its hours and
 * whether it is kept to be resumed. Times are already formatted for display.
 */
abstract class PlanMyNightDetailAbstractDataModel(
    open val id: String,
    open val type: ObjectType?,
    open val durationTime: String,
    open val startTime: String,
    open val endTime: String,
    open val resumableObservationState: ResumableObservationState,
    open val isMosaic: Boolean,
) : AbstractDataModel(id) {

    enum class ObjectType { CATALOG, MANUAL }

    /**
     * RESUMABLE: the capture will be kept to be resumed; RESUMING: it goes on from a stored
     * capture that is there; MISSING: that stored capture is gone.
     */
    enum class ResumableObservationState { RESUMABLE, NOT_RESUMABLE, RESUMING, MISSING }
}
