package com.briteren.barnard.ui.sunmode

import com.briteren.instruments.sdk.models.response.OrderResponse
import kotlinx.coroutines.flow.FlowCollector

class SunModeStartedCollector(private val viewModel: SunModeViewModel) : FlowCollector<OrderResponse> {
    /**
     * Every emitted response sets Started, whatever its content; repeated emissions set it again.
     */
    override suspend fun emit(response: OrderResponse) {
        viewModel.setSunModeState(SunModeViewModel.SunModeState.Started)
    }

}
