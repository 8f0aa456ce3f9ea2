/*
 * Describes one stored observation as shown on the companion screen, with text fields for date and
 * stack values, the image link and the action button state. Whether the observation can be resumed
 * depends only on its error field.
 */
package com.briteren.barnard.ui.companion

import com.briteren.barnard.core.instrument.modules.ObservationButtonModule
import com.briteren.instruments.sdk.models.status.InstrumentFilter
import com.briteren.instruments.sdk.models.status.StellinaError
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation

data class InstrumentResumableObservation(
    val storeId: String,
    val objectName: String,
    val objectId: String?,
    val type: StellinaObservationOperation.ObservationTargetType,
    val date: String,
    val filter: InstrumentFilter,
    val error: StellinaError?,
    val stackCount: String,
    val stackDuration: String,
    val isMosaic: Boolean,
    val inProgress: Boolean,
    val lastImageUrl: String?,
    val actionButtonState: ObservationButtonModule.ButtonViewState,
    val canDeleteStoredObservation: Boolean,
    val dark: Boolean
) {
    /**
     * Any error makes the observation non-resumable, even when inProgress is true.
     */
    val isResumable get() = error == null
}
