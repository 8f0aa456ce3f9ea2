package com.briteren.barnard.screens.standAlone.observation.display

import android.content.Context
import com.briteren.instruments.sdk.models.response.TiffResponse
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each TiffResponse starts a download of that image using the context captured at construction.
 */
class ExportTiffCollector(
    private val model: ObservationDisplayViewModel,
    private val context: Context
) : FlowCollector<TiffResponse> {
    override suspend fun emit(value: TiffResponse) {
        model.downloadTiffImage(context, value)
    }
}
