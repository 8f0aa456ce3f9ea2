package com.briteren.barnard.screens.standAlone.mosaic.field

import com.briteren.barnard.core.instrument.operationCheck.InstrumentOperationChecker
import com.briteren.barnard.screens.standAlone.mosaic.field.models.MosaicObservationParams
import com.briteren.catalog.data.model.CatalogObject
import com.briteren.domain.astro.EquatorialCoordinates

import kotlinx.coroutines.flow.FlowCollector

/**
 * Starts one catalog mosaic observation per emitted object. The field, rotation and scope size are
 * fixed at construction and reused for every emission.
 */
class StartObservationCatalogCollector(
    private val model: MosaicFieldViewModel,
    private val coordinates: EquatorialCoordinates,
    private val resumable: Boolean,
    private val rotationInDegree: Double,
    private val scopeWidthDegree: Float?,
    private val scopeHeightDegree: Float?,
    private val listener: InstrumentOperationChecker.CheckOperationListener
) : FlowCollector<CatalogObject> {

    override suspend fun emit(value: CatalogObject) {
        val status = model.instrumentRepository.getStatus()!!
        // The params depend on both the instrument status and the object, so the status is read
        // again on each emission.
        val params = model.getObservationParams(status, value)

        model.startObservation(
            MosaicObservationParams.MosaicCatalog(
                catalogObject = value,
                observationParams = params,
                field = coordinates,
                resumable = resumable,
                rotationInDegree = rotationInDegree,
                scopeWidth = scopeWidthDegree,
                scopeHeight = scopeHeightDegree
            ), listener = listener
        )
    }
}
