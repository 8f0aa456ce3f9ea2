/*
 * Converts ObservationImageBody to and from JSON with Moshi's streaming reader and writer.
 * Adapters for each property type are fetched once from the Moshi instance at construction and
 * reused in both directions. fromJson walks the object's keys, matches each by its position in the
 * options list, and gathers values in local nullable variables. It builds the body only after the
 * object ends. toJson writes the five keys in a fixed order.
 */
package com.briteren.barnard.data.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.briteren.barnard.data.model.OrionCapture
import com.briteren.barnard.data.model.observation.OrionObservation
import java.util.Date

class ObservationImageBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ObservationImageBody>() {
    /**
     * selectName returns positions from this list, 0 for capture through 4 for app_date, so
     * reordering it breaks the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("capture", "observation",
        "index", "stacking_count", "app_date")

    private val orionCaptureAdapter: JsonAdapter<OrionCapture> = moshi.adapter<OrionCapture>(OrionCapture::class.java, emptySet(), "capture")

    private val orionObservationAdapter: JsonAdapter<OrionObservation> = moshi.adapter<OrionObservation>(OrionObservation::class.java, emptySet(), "observation")

    /**
     * index takes the primitive type and must be non-null, while the boxed-type adapter below lets
     * stacking_count carry a JSON null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "index")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "stackingCount")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter<Date>(Date::class.java, emptySet(), "appDate")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ObservationImageBody").append(')')
    }

    override fun fromJson(reader: JsonReader): ObservationImageBody {
        // Locals start null so the checks after the loop can tell which required keys never
        // appeared; a repeated key simply overwrites the earlier value.
        var capture: OrionCapture? = null
        var observation: OrionObservation? = null
        var index: Int? = null
        var stackingCount: Int? = null
        var appDate: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> capture = orionCaptureAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("capture", "capture", reader)
                1 -> observation = orionObservationAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("observation", "observation", reader)
                2 -> index = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("index", "index", reader)

                // There is no null check, so both a JSON null and an absent key leave
                // stackingCount null.
                3 -> stackingCount = nullableIntAdapter.fromJson(reader)
                4 -> appDate = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("appDate", "app_date", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Keys not in options, such as an extra "id", are skipped together with their
                    // value so parsing continues.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, JSON holding capture, observation and app_date but no index fails here with
        // missingProperty for index, even though every other field parsed.
        return ObservationImageBody(
                capture = capture ?: throw Util.missingProperty("capture", "capture", reader),
                observation = observation ?: throw Util.missingProperty("observation", "observation", reader),
                index = index ?: throw Util.missingProperty("index", "index", reader),
                stackingCount = stackingCount,
                appDate = appDate ?: throw Util.missingProperty("appDate", "app_date", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ObservationImageBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("capture")
        orionCaptureAdapter.toJson(writer, value_.capture)
        writer.name("observation")
        orionObservationAdapter.toJson(writer, value_.observation)
        writer.name("index")
        intAdapter.toJson(writer, value_.index)
        writer.name("stacking_count")
        // A null stackingCount is passed to the boxed adapter unguarded, so the writer's own null
        // handling decides what is emitted.
        nullableIntAdapter.toJson(writer, value_.stackingCount)
        writer.name("app_date")
        dateAdapter.toJson(writer, value_.appDate)
        writer.endObject()
    }
}
