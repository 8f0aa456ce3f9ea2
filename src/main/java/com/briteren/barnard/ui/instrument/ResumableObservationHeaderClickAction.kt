package com.briteren.barnard.ui.instrument

import com.briteren.barnard.ui.companion.InstrumentResumableObservation
import com.briteren.barnard.ui.companion.InstrumentResumableObservationsViewModel
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation

class ResumableObservationHeaderClickAction(private val item: InstrumentResumableObservation, private val fragment: InstrumentResumableObservationsFragment) :
    () -> Unit {

    /**
     * Only CATALOG and MANUAL targets start a lookup. Any other type ignores the click.
     */
    override fun invoke() {
        when (item.type) {
            StellinaObservationOperation.ObservationTargetType.CATALOG -> {
                val model: InstrumentResumableObservationsViewModel = fragment.viewModel
                // A null objectId on these target types throws here.
                model.getCatalogObject(item.objectId!!)
            }
            StellinaObservationOperation.ObservationTargetType.MANUAL -> {
                val model: InstrumentResumableObservationsViewModel = fragment.viewModel
                model.getManualTarget(item.objectId!!)
            }
            else -> {}
        }
    }
}
