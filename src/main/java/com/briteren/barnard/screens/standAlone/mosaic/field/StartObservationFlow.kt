package com.briteren.barnard.screens.standAlone.mosaic.field

import com.briteren.barnard.core.instrument.operationCheck.InstrumentOperationChecker
import com.briteren.domain.astro.EquatorialCoordinates

/**
 * Catalog id takes precedence when both ids are set; with both null nothing starts.
 */
internal suspend fun startObservationFlow(
    catalogObjectId: String?,
    model: MosaicFieldViewModel,
    manualTargetId: String?,
    coordinates: EquatorialCoordinates?,
    resumable: Boolean,
    rotationInDegree: Double,
    scopeWidthDegree: Float?,
    scopeHeightDegree: Float?,
    listener: InstrumentOperationChecker.CheckOperationListener,
) {
    if (catalogObjectId != null) {
        // collect suspends until the catalog flow completes, keeping the caller suspended
        // meanwhile.
        model.getCatalogObject(catalogObjectId).mapNotNullCatalog().collect(
            observationCollector(
                model,
                coordinates,
                resumable,
                rotationInDegree,
                scopeWidthDegree,
                scopeHeightDegree,
                listener
            )
        )
    } else if (manualTargetId != null) {
        model.getManualTarget(manualTargetId).mapNotNullManual().collect(
            manualObservationCollector(
                coordinates,
                resumable,
                rotationInDegree,
                scopeWidthDegree,
                scopeHeightDegree,
                model,
                listener
            )
        )
    }
}
