/*
 * Describes one object to draw on the mosaic field: its identity, optional grade and category,
 * display type, and optional paths, sky position or ellipse, so any of these shapes may be absent.
 */
package com.briteren.barnard.screens.standAlone.mosaic.field.models

import com.briteren.domain.astro.EquatorialCoordinates

data class MosaicObjectToDraw(
    val objectId: String?,
    val grade: Double?,
    val objectName: String,
    val category: String?,
    val displayType: MosaicObjectType,
    val path: List<MosaicPathToDraw>?,
    val position: EquatorialCoordinates?,
    val ellipse: MosaicEllipseToDraw?,
)
