package com.briteren.barnard.screens.standAlone.mosaic.field

import com.briteren.barnard.data.model.OrionManualTarget
import kotlinx.coroutines.flow.FlowCollector

class ManualTargetHeaderCollector(private val model: MosaicFieldViewModel):

    FlowCollector<OrionManualTarget> {

    /**
     * The header shows the target name; ra, de and rotation go to path lookup unchanged.
     */
    override suspend fun emit(value: OrionManualTarget) {

        model._headerViewState.postValue(value.name)
        model.getPath(value.ra, value.de, value.rotation)
    }
}
