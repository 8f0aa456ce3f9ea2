/*
 * Pairs an ordered list of sky coordinates with a MosaicPathLevel to form one drawable path.
 */
package com.briteren.barnard.screens.standAlone.mosaic.field.models

import com.briteren.domain.astro.EquatorialCoordinates

data class MosaicPathToDraw(
    val coordinates: List<EquatorialCoordinates>,
    val level: MosaicPathLevel
)
