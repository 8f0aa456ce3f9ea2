package com.briteren.barnard.screens.standAlone.mosaic.field

import com.briteren.barnard.screens.mosaic.MosaicAdvancedAbsViewModel
import com.briteren.barnard.screens.standAlone.mosaic.field.models.MosaicObjectToDraw
import kotlinx.coroutines.flow.FlowCollector

class MosaicFieldPublishCollector(private val model: MosaicFieldViewModel,
                                  private val rightAscension: Double?,
                                  private val declination: Double?,
                                  private val rotation: Double?):

    FlowCollector<List<MosaicObjectToDraw>> {
    /**
     * rightAscension and declination must be non-null by the time a list is emitted, or this
     * throws; a missing rotation is published as 0.0.
     */
    override suspend fun emit(value: List<MosaicObjectToDraw>) {
        val instrument = model.instrumentRepository.instrumentInformation
        // postValue may be called off the main thread; if several posts land before dispatch,
        // observers see only the last.
        model._uiViewState.postValue(
            MosaicAdvancedAbsViewModel.AdvancedObservationParams(
                rightAscension = rightAscension!!,
                declination = declination!!,
                positionAngle = rotation?:0.0,
                objects = value,
                instrumentInfo = instrument
            )
        )
        model.instrumentRepository.getStatus()
    }
}
