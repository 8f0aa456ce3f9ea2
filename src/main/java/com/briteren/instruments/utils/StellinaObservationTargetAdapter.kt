/*
 * Reads an observation target object from JSON field by field with a Moshi reader. Keys ra, de and
 * rot become a sky position, objectId and objectName become catalog id and name, and type is
 * mapped to a target type, while other keys are skipped. The position is built only when all three
 * coordinates were seen, and the fourth constructor argument is always null.
 */
package com.briteren.instruments.utils

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.briteren.instruments.sdk.models.status.StellinaSkyPosition
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation.ObservationTargetType
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation.StellinaObservationTarget

class StellinaObservationTargetAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): StellinaObservationOperation.StellinaObservationTarget {

        var ra: Double? = null
        var dec: Double? = null
        var rot: Double? = null
        var catalogId: String? = null
        var targetName: String? = null
        var type: ObservationTargetType? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns the index of the key in NAMES, or -1 for an unknown key without
            // consuming it, so the else branch consumes the key with skipName and its value with
            // skipValue.
            when (reader.selectName(NAMES)) {
                0 -> ra = reader.nextDoubleOrDefault(0.0)
                1 -> dec = reader.nextDoubleOrDefault(0.0)
                2 -> rot = reader.nextDoubleOrDefault(0.0)
                3 -> catalogId = reader.nextString()
                4 -> targetName = reader.nextString()
                5 -> {
                    val string = reader.nextString()

                    // Any string other than CATALOG or MANUAL, such as "catalog", becomes
                    // DEBUG_UI.
                    type = if (string == "CATALOG") ObservationTargetType.CATALOG
                        else if(string == "MANUAL") ObservationTargetType.MANUAL
                        else ObservationTargetType.DEBUG_UI
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // A coordinate key holding a JSON null still counts, as 0.0: {"ra":1.5,"de":null,"rot":2}
        // gives position (1.5, 0.0, 2).
        val trajectory : StellinaSkyPosition? = if (ra != null && dec != null && rot != null) {
            StellinaSkyPosition(ra, dec, rot)
        } else {
            null
        }

        reader.endObject()

        return StellinaObservationTarget(
            trajectory,
            catalogId,
            targetName,
            null,
            type
        )
    }

    companion object {
        private val NAMES: JsonReader.Options = JsonReader.Options.of(
            "ra",
            "de",
            "rot",
            "objectId",
            "objectName",
            "type"
        )
    }

    fun JsonReader.nextDoubleOrDefault(defaultValue: Double = 0.0): Double {
        return try {
            nextDouble()
        } catch (e: Exception) {
            nextNull<Any>()
            defaultValue
        }
    }
}
