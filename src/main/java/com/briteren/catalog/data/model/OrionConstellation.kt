/*
 * Describes a constellation by id, targetRa, targetDe, stars and shapes, and maps an id to a
 * string resource.
 */
package com.briteren.catalog.data.model

import com.squareup.moshi.JsonClass
import com.briteren.catalog.data.entities.Constellation
import com.briteren.kaa.R
import com.briteren.utils.StringUtils

@JsonClass(generateAdapter = true)
data class OrionConstellation(
    val id: String,
    val targetRa: Double,
    val targetDe: Double,
    val stars: List<Constellation.Star>,
    val shapes: List<List<String>>
) {
    companion object {
        /**
         * Example: id "a-b" becomes "constellations_a_b_title", which StringUtils.getId looks up
         * against R.string's class.
         */
        fun getNameResourceId(id: String): Int =
            StringUtils.getId("constellations_" + id.replace('-', '_') + "_title", R.string::class.java)
    }
}
