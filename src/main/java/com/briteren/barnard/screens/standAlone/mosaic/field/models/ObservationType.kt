/*
 * Two-case choice between a classic observation and a mosaic observation.
 */
package com.briteren.barnard.screens.standAlone.mosaic.field.models

sealed class ObservationType {
    data object Classic : ObservationType()
    data object Mosaic : ObservationType()
}
