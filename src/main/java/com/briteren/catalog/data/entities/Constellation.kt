/*
 * Holds a constellation's catalog record together with its stars and shapes, all Serializable so
 * they can be passed as one object. Display name and description are not stored in the data; they
 * are looked up as string resources built from the constellation id.
 */
package com.briteren.catalog.data.entities

import android.content.Context
import com.briteren.kaa.R
import com.briteren.utils.StringUtils
import java.io.Serializable

data class Constellation(
    val id: String,
    val nameEn: String,
    val nameFr: String,
    val targetRa: Double,
    val targetDe: Double
):Serializable {
    data class ConstellationWithStars(
        val constellation:Constellation,
        val stars:List<Star>,
        val shapes:List<Shape>
    ):Serializable {
        fun getLib(context: Context):String{ // Give the constellation names
            // Dashes in the id become underscores because Android resource names cannot contain
            // '-'. For example, id "a-b" looks up constellations_a_b_title, and getDescription
            // follows the same rule with the _description suffix.
            return context.getString(StringUtils.getId("constellations_" + this.constellation.id.replace('-', '_') + "_title", R.string::class.java))
        }

        fun getDescription(context: Context):String{ // Give the constellation description
            return context.getString(StringUtils.getId("constellations_" + this.constellation.id.replace('-', '_') + "_description", R.string::class.java))
        }
    }

    data class Star(
        var id:String,
        var constellationId:String?,
        val absoluteMagnitude:Double,
        val visualMagnitude:Double,
        val de:Double,
        val ra:Double,
        val distance:Double
    ):Serializable

    data class Shape(
        var constellationId:String?,
        val star1:String,
        val star2:String
    ):Serializable
}
