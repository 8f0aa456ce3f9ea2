package com.briteren.barnard.screens.standAlone.mosaic.field

import com.briteren.barnard.core.instrument.operationCheck.InstrumentOperationChecker
import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.barnard.screens.standAlone.mosaic.field.models.MosaicObservationParams
import com.briteren.domain.astro.EquatorialCoordinates

import kotlinx.coroutines.flow.FlowCollector

/**
 * Starts one manual mosaic observation per emitted target. Unlike the catalog path, it reads no
 * instrument status and builds no observation params.
 */
class StartObservationManualCollector(
    private val coordinates: EquatorialCoordinates,
    private val resumable: Boolean,
    private val rotationInDegree: Double,
    private val scopeWidthDegree: Float?,
    private val scopeHeightDegree: Float?,
    private val model: MosaicFieldViewModel,
    private val listener: InstrumentOperationChecker.CheckOperationListener
) : FlowCollector<OrionManualTarget> {

    override suspend fun emit(value: OrionManualTarget) {

        // A null scope width or height is passed through unchanged.
        val manuel = MosaicObservationParams.MosaicManuel(
            manualTarget = value,
            field = coordinates,
            resumable = resumable,
            rotationInDegree = rotationInDegree,
            scopeWidth = scopeWidthDegree,
            scopeHeight = scopeHeightDegree
        )

        model.startObservation(manuel, listener)
    }
}
