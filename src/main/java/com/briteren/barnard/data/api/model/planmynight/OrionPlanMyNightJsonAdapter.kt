/*
 * Converts OrionPlanMyNight to and from a JSON object whose only known key is "plans". Both
 * directions hand the list to one element adapter, built from the Moshi instance when this adapter
 * is constructed. fromJson walks the object's keys and keeps the last "plans" value it sees. It
 * then requires that the key was present at all.
 */
package com.briteren.barnard.data.api.model.planmynight

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrionPlanMyNightJsonAdapter(moshi: Moshi) : JsonAdapter<OrionPlanMyNight>() {

    /**
     * selectName returns 0 for "plans" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("plans")

    private val listOfOrionPlannedNightAdapter: JsonAdapter<List<OrionPlannedNight>> =
        moshi.adapter<List<OrionPlannedNight>>(
            Types.newParameterizedType(
                MutableList::class.java,
                OrionPlannedNight::class.java,
            ),
            emptySet(),
            "plannedNights",
        )

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("OrionPlanMyNight")
        append(')')
    }

    override fun fromJson(reader: JsonReader): OrionPlanMyNight {
        var plannedNights: List<OrionPlannedNight>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for "plans" throws here; it is not treated as a missing
                // key.
                0 -> plannedNights = listOfOrionPlannedNightAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "plannedNights",
                    "plans",
                    reader,
                )
                -1 -> {
                    // The name and the value are both skipped, so the reader lands on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws when no "plans" key appeared; for example, {} fails here.
        return OrionPlanMyNight(plannedNights ?: throw Util.missingProperty("plannedNights", "plans", reader))
    }

    override fun toJson(writer: JsonWriter, value_: OrionPlanMyNight?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("plans")
        listOfOrionPlannedNightAdapter.toJson(writer, value_.plannedNights)
        writer.endObject()
    }
}
