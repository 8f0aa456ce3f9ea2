/*
 * Maps an instrument filter to the string resource ID used to label it, with an unknown label for
 * filters whose error flag is set.
 */
package com.briteren.barnard.data.model.extentions

import androidx.annotation.StringRes
import com.briteren.barnard.R
import com.briteren.instruments.sdk.models.status.InstrumentFilter

val InstrumentFilter.displayName: Int
    @StringRes get() {
        // The flagError check runs before the match on the value, so a flagged filter reads as
        // unknown whatever value it has. The when has no else, so a new filter value must be
        // mapped here before the code compiles.
        if (flagError) return R.string.instrument_filter_unknown
        return when (this) {
            InstrumentFilter.IR -> R.string.instrument_filter_IR
            InstrumentFilter.CLS -> R.string.instrument_filter_CLS
            InstrumentFilter.SOLAR -> R.string.instrument_filter_SOLAR
            InstrumentFilter.DUAL -> R.string.instrument_filter_DUAL
            InstrumentFilter.DUST -> R.string.instrument_filter_DUST
            InstrumentFilter.NONE -> R.string.instrument_filter_NONE
        }
    }
