package com.briteren.barnard.screens.standAlone.mosaic.field.models

/**
 * The layer of an object's outline in the mosaic field, named as in the mosaic catalogue's path
 * "level" values.
 */
enum class MosaicPathLevel { BACKGROUND, HIGHLIGHT, TEXT }
