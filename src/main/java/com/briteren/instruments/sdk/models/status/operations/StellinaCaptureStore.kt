/*
 * Lists stored captures that each carry a filter, exposure, target, optional mosaic, stacking
 * count, last image and error; a capture counts as resumable only while its error is null.
 */
package com.briteren.instruments.sdk.models.status.operations

import com.briteren.instruments.sdk.models.body.mosaic.MosaicBody
import com.briteren.instruments.sdk.models.status.InstrumentFilter
import com.briteren.instruments.sdk.models.status.StellinaCapture
import com.briteren.instruments.sdk.models.status.StellinaError

data class StellinaCaptureStore(
    val storedCaptures: List<StellinaStoredCapture>,
) {
    data class StellinaStoredCapture(
        val storeId: String,
        val filter: InstrumentFilter,
        val exposureMicroSec: Long,
        val target: StellinaObservationOperation.StellinaObservationTarget,
        val mosaic: MosaicBody?,
        val startTime: Long,
        val totalStackingCount: Int,
        val lastImage: StellinaCapture.StellinaCaptureImage,
        val error: StellinaError?,
        val dark: Boolean = false,
    ) {
        /**
         * Computed on each access rather than stored, so it never disagrees with error.
         */
        val resumable: Boolean
            get() = error == null
    }
}
