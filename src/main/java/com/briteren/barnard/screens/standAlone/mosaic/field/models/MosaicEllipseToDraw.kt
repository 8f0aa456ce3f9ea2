/*
 * Holds an ellipse's x and y values and angle for drawing on the mosaic field.
 */
package com.briteren.barnard.screens.standAlone.mosaic.field.models

data class MosaicEllipseToDraw(
    val x: Float,
    val y: Float,
    val angle: Float,
)
