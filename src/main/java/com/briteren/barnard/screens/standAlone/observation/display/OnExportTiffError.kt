package com.briteren.barnard.screens.standAlone.observation.display

import com.briteren.instruments.sdk.models.response.TiffResponse
import kotlinx.coroutines.flow.FlowCollector

// Errors are swallowed; the flow simply completes.
internal suspend fun FlowCollector<TiffResponse>.onExportTiffError(e: Throwable) {
}
