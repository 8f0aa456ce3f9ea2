package com.briteren.barnard.ui.sunmode

import com.briteren.instruments.sdk.models.response.OrderResponse
import kotlinx.coroutines.flow.FlowCollector

class SunModeStartErrorHandler(private val viewModel: SunModeViewModel) {

    suspend operator fun invoke(
    collector: FlowCollector<OrderResponse>,
    e: Throwable
    ) {
        // Any failure, whatever its type, moves the view model to the Error state.
        viewModel.setSunModeState(SunModeViewModel.SunModeState.Error)
    }
}
