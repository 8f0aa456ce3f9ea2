package com.briteren.barnard.screens.modules.planmynight.planned.recycler

import com.briteren.barnard.core.recycler.AbstractDataModel
import com.briteren.instruments.sdk.models.status.InstrumentFilter

/**
 * One saved plan in the list of plans: what was planned (instrument, filter, hours, targets) and
 * what is wrong with it. The connected instrument and its installed filter are set apart, from
 * the statuses, so the row can tell whether they match the plan.
 */
class PlannedNightDataModel(
    val id: String,
    val name: String?,
    val observatoryName: String?,
    val linkedInstrument: String?,
    val eyepieceCamera: InstrumentFilter?,
    val date: String,
    val start: String?,
    val end: String?,
    val targetAmount: Int,
    val warnings: List<WarningType>,
) : AbstractDataModel(id) {

    enum class WarningType {
        MISSING_TARGET,
        MISSING_CAPTURE,
        OBSERVATORY_NOT_FOUND,
        DATE_PASSED,
        TOO_MANY_RESUMABLE_STORED,
        EMPTY_PLAN,
    }

    var connectedInstrument: String? = null
        private set
    var installedFilter: InstrumentFilter? = null
        private set

    fun setConnectedInstrument(instrument: String?, filter: InstrumentFilter?) {
        connectedInstrument = instrument
        installedFilter = filter
    }
}
