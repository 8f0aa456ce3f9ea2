/*
 * Converts OrionObservationImage to and from a JSON object with Moshi. The constructor looks up
 * one delegate adapter per field type from the given Moshi instance, and the options table gives
 * each of the twelve JSON keys an index. fromJson reads keys in any order into nullable locals,
 * discards unknown keys, and only then builds the object, rejecting required fields that are
 * absent or null. toJson writes all twelve keys in one fixed order.
 */
package com.briteren.barnard.data.model.observation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.briteren.barnard.data.model.OrionCapture
import com.briteren.barnard.data.model.OrionImage
import java.util.Date

class OrionObservationImageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrionObservationImage>() {
    /**
     * The position of each name is the index selectName returns, so this order must match the when
     * branches in fromJson; for example, "index" is fifth and is handled by branch 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "profile", "observation", "capture", "image", "index", "stacking_count", "app_date",
            "localImageName", "id", "date", "delete_date", "algo_hdr_background",
        )

    /**
     * Int::class.javaObjectType is the boxed Integer, so this adapter can yield null; it is shared
     * by profile, stacking_count and id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "profileId")

    private val orionObservationAdapter: JsonAdapter<OrionObservation> =
        moshi.adapter(OrionObservation::class.java, emptySet(), "observation")

    private val orionCaptureAdapter: JsonAdapter<OrionCapture> =
        moshi.adapter(OrionCapture::class.java, emptySet(), "capture")

    private val orionImageAdapter: JsonAdapter<OrionImage> =
        moshi.adapter(OrionImage::class.java, emptySet(), "image")

    /**
     * Int::class.java is the primitive int type, used only for the required index field.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "index")

    /**
     * Both Date adapters request the same Date type, so whether null is allowed is decided by the
     * checks in fromJson, not by the delegate. The Moshi instance needs a Date adapter registered,
     * or this lookup fails when the adapter is built.
     */
    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "appDate")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "localImageName")

    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "backendDate")

    override fun toString(): String = "GeneratedJsonAdapter(${"OrionObservationImage"})"

    /**
     * Every local starts as null so that, after the loop, an absent key can be told apart from one
     * that was read; if a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): OrionObservationImage {
        var profileId: Int? = null
        var observation: OrionObservation? = null
        var capture: OrionCapture? = null
        var image: OrionImage? = null
        var index: Int? = null
        var stackingCount: Int? = null
        var appDate: Date? = null
        var localImageName: String? = null
        var id: Int? = null
        var backendDate: Date? = null
        var appDeleteDate: Date? = null
        var algohdr: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> profileId = nullableIntAdapter.fromJson(reader)
                // A required field given as an explicit null fails here at once with
                // unexpectedNull, which names both the property and its JSON key.
                1 -> observation =
                    orionObservationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "observation",
                        "observation",
                        reader
                    )

                2 -> capture =
                    orionCaptureAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "capture",
                        "capture",
                        reader
                    )

                3 -> image = orionImageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "image",
                    "image",
                    reader
                )

                4 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "index",
                    "index",
                    reader
                )

                5 -> stackingCount = nullableIntAdapter.fromJson(reader)
                // For appDate the property and JSON names differ, so the error reports "appDate"
                // and "app_date" separately.
                6 -> appDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "appDate",
                    "app_date",
                    reader
                )

                7 -> localImageName = nullableStringAdapter.fromJson(reader)
                8 -> id = nullableIntAdapter.fromJson(reader)
                9 -> backendDate = nullableDateAdapter.fromJson(reader)
                10 -> appDeleteDate = nullableDateAdapter.fromJson(reader)
                11 -> algohdr = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Keys not in options return -1; both name and value are skipped, so extra
                    // keys in the payload are ignored rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Optional fields stay null when absent, while a missing required key throws
        // missingProperty. For example, a payload without "image" fails here, while one with
        // "image": null already failed in branch 3.
        return OrionObservationImage(
            profileId = profileId,
            observation = observation ?: throw Util.missingProperty(
                "observation",
                "observation",
                reader
            ),
            capture = capture ?: throw Util.missingProperty("capture", "capture", reader),
            image = image ?: throw Util.missingProperty("image", "image", reader),
            index = index ?: throw Util.missingProperty("index", "index", reader),
            stackingCount = stackingCount,
            appDate = appDate ?: throw Util.missingProperty("appDate", "app_date", reader),
            localImageName = localImageName,
            backendId = id,
            backendDate = backendDate,
            appDeleteDate = appDeleteDate,
            algohdr = algohdr,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: OrionObservationImage?,
    ) {
        // A null value is rejected, so callers that need null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in the same order as options and use the JSON names, so backendId goes
        // out as "id" and algohdr as "algo_hdr_background".
        writer.beginObject()
        writer.name("profile")
        nullableIntAdapter.toJson(writer, value.profileId)
        writer.name("observation")
        orionObservationAdapter.toJson(writer, value.observation)
        writer.name("capture")
        orionCaptureAdapter.toJson(writer, value.capture)
        writer.name("image")
        orionImageAdapter.toJson(writer, value.image)
        writer.name("index")
        intAdapter.toJson(writer, value.index)
        writer.name("stacking_count")
        nullableIntAdapter.toJson(writer, value.stackingCount)
        writer.name("app_date")
        dateAdapter.toJson(writer, value.appDate)
        writer.name("localImageName")
        nullableStringAdapter.toJson(writer, value.localImageName)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.backendId)
        writer.name("date")
        nullableDateAdapter.toJson(writer, value.backendDate)
        writer.name("delete_date")
        nullableDateAdapter.toJson(writer, value.appDeleteDate)
        writer.name("algo_hdr_background")
        nullableStringAdapter.toJson(writer, value.algohdr)
        writer.endObject()
    }
}
