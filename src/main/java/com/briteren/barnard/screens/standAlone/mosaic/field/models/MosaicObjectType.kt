package com.briteren.barnard.screens.standAlone.mosaic.field.models

import androidx.annotation.ColorRes
import com.briteren.barnard.R

/**
 * How an object of the mosaic field is drawn, with the colour of its outline.
 */
enum class MosaicObjectType(@ColorRes val color: Int) {
    STAR(R.color.mosaic_star),
    GALAXY(R.color.mosaic_galaxy),
    NEBULA(R.color.mosaic_nebula),
    CLUSTER(R.color.mosaic_cluster);

    companion object {
        /**
         * From a catalogue category such as "nebula-emission": its first segment names the type,
         * so "nebula-cluster-open" is a NEBULA. Other categories, and none, are drawn as stars.
         */
        fun defineType(category: String?): MosaicObjectType = when (category?.substringBefore('-')) {
            "galaxy" -> GALAXY
            "nebula" -> NEBULA
            "cluster" -> CLUSTER
            else -> STAR
        }
    }
}
