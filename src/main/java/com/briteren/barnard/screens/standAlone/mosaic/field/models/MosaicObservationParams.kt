/*
 * Turns a mosaic target, either a catalog object or a manual target, into a
 * StartObservationBody.Builder used to start an observation. The base class holds the pointing
 * data both share: coordinates, rotation, resumability and the optional scope field size in
 * degrees. Each subclass fills in identity, pointing algorithm, camera, stacking and HDR settings
 * from its own source. Both builders follow the same chain. They add mosaic sizing only when width
 * and height are both known, and HDR parameters only when some are present.
 */
package com.briteren.barnard.screens.standAlone.mosaic.field.models

import com.briteren.barnard.data.model.OrionManualTarget
import com.briteren.barnard.data.model.cameraParams
import com.briteren.barnard.data.repository.catalog.CatalogRepository
import com.briteren.catalog.data.model.CatalogObject
import com.briteren.domain.astro.EquatorialCoordinates
import com.briteren.instruments.sdk.models.body.StartObservationBody
import com.briteren.instruments.sdk.models.status.StellinaSkyPosition
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation

abstract class MosaicObservationParams(
    val coordinates: EquatorialCoordinates?,
    val resumable: Boolean,
    val rotationInDegree: Double,
    val scopeWidthDegree: Float?,
    val scopeHeightDegree: Float?,
) {

    /**
     * Builds a new builder on every call, so callers can still adjust it before building the body
     * without affecting other calls.
     */
    abstract fun generateObservationBuilder(): StartObservationBody.Builder

    /**
     * Catalog-sourced target. When observationParams is null, null camera and stacking params are
     * passed on and no HDR params are set.
     */
    class MosaicCatalog(
        val catalogObject: CatalogObject,
        val observationParams: CatalogRepository.ObservationParams?,
        coordinates: EquatorialCoordinates?,
        resumable: Boolean,
        rotationInDegree: Double,
        scopeWidthDegree: Float?,
        scopeHeightDegree: Float?,
    ) : MosaicObservationParams(
        coordinates,
        resumable,
        rotationInDegree,
        scopeWidthDegree,
        scopeHeightDegree
    ) {

        /**
         * Catalog targets always use the AUTO pointing algorithm and bright zone offset, and the
         * object's locale name. A null coordinates value passes null ra and de while still sending
         * the rotation.
         */
        override fun generateObservationBuilder(): StartObservationBody.Builder =
            StartObservationBody.Builder()
                .objectId(catalogObject.id)
                .setType(catalogObject.type?.name)
                .observationType(StellinaObservationOperation.ObservationTargetType.CATALOG)
                .objectName(catalogObject.getLocaleName())
                .objectCoordinates(
                    StellinaSkyPosition(
                        ra = coordinates?.ra,
                        de = coordinates?.de,
                        rot = rotationInDegree
                    )
                )
                .algorithm(
                    algorithm = StellinaObservationOperation.StellinaPointingAlgorithm.AUTO,
                    brightZoneOffset = StellinaObservationOperation.StellinaBrightZoneOffset.AUTO
                )
                .cameraParams(observationParams?.cameraParams)
                .stackingParams(observationParams?.stackingParams)
                .resumable(resumable).apply {

                    // Copied to locals so the check below smart-casts both to non-null Float for
                    // setMosaic.
                    val scopeHeight = scopeHeightDegree
                    val scopeWidth = scopeWidthDegree

                    // Mosaic sizing needs both dimensions. For example, a width of 2.0 with a null
                    // height skips setMosaic entirely.
                    if (scopeHeight != null && scopeWidth != null) {
                        setMosaic(
                            scopeWidthDegree = scopeWidth,
                            scopeHeightDegree = scopeHeight
                        )
                    }
                }.apply {
                    // Applied only when observationParams and its hdrBackgroundParams are both
                    // non-null. Otherwise the builder is returned unchanged.
                    observationParams?.hdrBackgroundParams?.let { hdrBackgroundParams(it) }
                }

    }

    /**
     * Manual target. The pointing algorithm, bright zone offset and camera params come from the
     * target itself, while stacking and HDR settings are derived from its object_type.
     */
    class MosaicManuel(
        val orionManualTarget: OrionManualTarget,
        coordinates: EquatorialCoordinates?,
        resumable: Boolean,
        rotationInDegree: Double,
        scopeWidthDegree: Float?,
        scopeHeightDegree: Float?,
    ) : MosaicObservationParams(
        coordinates, resumable, rotationInDegree, scopeWidthDegree, scopeHeightDegree
    ) {

        /**
         * The target's id is turned into a string for objectId, and the observation type is MANUAL
         * rather than CATALOG.
         */
        override fun generateObservationBuilder(): StartObservationBody.Builder =
            StartObservationBody.Builder()
                .objectId(orionManualTarget.id.toString())
                .setType(orionManualTarget.object_type.name)
                .observationType(StellinaObservationOperation.ObservationTargetType.MANUAL)
                .objectName(orionManualTarget.name)
                .objectCoordinates(
                    StellinaSkyPosition(
                        ra = coordinates?.ra,
                        de = coordinates?.de,
                        rot = rotationInDegree
                    )
                )
                .algorithm(
                    algorithm = orionManualTarget.pointing_algorithm,
                    brightZoneOffset = orionManualTarget.bright_zone_offset
                )
                .cameraParams(orionManualTarget.cameraParams)
                .stackingParams(orionManualTarget.object_type.getStackingParams())
                .resumable(resumable).apply {
                    val scopeHeight = scopeHeightDegree
                    val scopeWidth = scopeWidthDegree

                    // Uses the same both-or-nothing rule for mosaic sizing as the catalog builder.
                    if (scopeHeight != null && scopeWidth != null) {
                        setMosaic(
                            scopeWidthDegree = scopeWidth,
                            scopeHeightDegree = scopeHeight
                        )
                    }

                }.apply {
                    // When getHdrParams returns null, no HDR background params are set.
                    orionManualTarget.object_type.getHdrParams()?.let { hdrBackgroundParams(it) }
                }
    }
}
