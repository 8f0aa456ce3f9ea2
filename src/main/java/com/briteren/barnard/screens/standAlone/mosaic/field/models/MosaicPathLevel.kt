package com.briteren.barnard.screens.standAlone.mosaic.field.models

/**
 * The layer of an object's outline in the mosaic field, numbered as the mosaic catalogue's path
 * "level" values (1 the outline's fill, 2 its highlight, 3 where its label goes).
 */
enum class MosaicPathLevel(val level: Int) {
    BACKGROUND(1), HIGHLIGHT(2), TEXT(3);

    companion object {
        fun valueOf(level: Int): MosaicPathLevel = values().first { it.level == level }
    }
}
