package com.briteren.barnard.screens.standAlone.mosaic.tutorial

import com.briteren.barnard.screens.standAlone.mosaic.tutorial.adapter.MosaicTutorialDataModel
import kotlinx.coroutines.flow.FlowCollector

// Publishes each computed page list as the new UI state.
class MosaicTutorialInitPageCollector(
    private val viewModel: MosaicTutorialViewModel
): FlowCollector<List<MosaicTutorialDataModel>> {

    /**
     * postValue allows emits off the main thread; if several land before it runs, only the last
     * list is delivered.
     */
    override suspend fun emit(value: List<MosaicTutorialDataModel>) {
        viewModel._uiViewState.postValue(
            MosaicTutorialViewModel.UiViewState(
                value
            )
        )
    }
}
