/*
 * Converts OrionManualTarget to and from a JSON object with fourteen snake_case keys, handing each
 * value to a Moshi adapter built once in the constructor. fromJson reads keys in any order into
 * local nullables and fails on null or absent required fields. It also keeps a bitmask recording
 * whether the two date keys appeared. When both dates were read it calls the primary constructor;
 * otherwise it looks up Kotlin's synthetic defaulting constructor, caches it in constructorRef and
 * passes the mask. toJson writes every key in one fixed order.
 */
package com.briteren.barnard.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import java.lang.reflect.Constructor
import java.util.Date
import java.util.UUID

class OrionManualTargetJsonAdapter(moshi: Moshi) : JsonAdapter<OrionManualTarget>() {

    /**
     * Each name's position is the index that selectName returns, so this order must match branches
     * 0 to 13 in fromJson; adding or moving a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "profile", "device", "name", "object_type", "ra", "de",
        "rotation", "pointing_algorithm", "bright_zone_offset",
        "exposure", "gain", "updated_at", "created_at"
    )

    private val uuidAdapter: JsonAdapter<UUID> =
        moshi.adapter(UUID::class.java, emptySet(), "id")

    /**
     * Built from the primitive int type, so a JSON null comes back as null and fromJson turns it
     * into an unexpectedNull error; the boxed adapter further down is the one used where null is
     * allowed.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "profile")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "device")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val manualTargetObjectTypeAdapter
            : JsonAdapter<OrionManualTarget.ManualTargetObjectType> =
        moshi.adapter(
            OrionManualTarget.ManualTargetObjectType::class.java,
            emptySet(), "object_type"
        )

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "ra")

    private val stellinaPointingAlgorithmAdapter
            : JsonAdapter<StellinaObservationOperation.StellinaPointingAlgorithm> =
        moshi.adapter(
            StellinaObservationOperation.StellinaPointingAlgorithm::class.java,
            emptySet(), "pointing_algorithm"
        )

    private val nullableStellinaBrightZoneOffsetAdapter
            : JsonAdapter<StellinaObservationOperation.StellinaBrightZoneOffset?> =
        moshi.adapter(
            StellinaObservationOperation.StellinaBrightZoneOffset::class.java,
            emptySet(), "bright_zone_offset"
        )

    /**
     * The boxed Integer type lets JSON null through; exposure and gain share this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "exposure")

    /**
     * Shared by updated_at and created_at; "updatedAt" only labels errors that Moshi reports.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "updatedAt")

    @Volatile
    private var constructorRef: Constructor<OrionManualTarget>? = null

    override fun toString(): String = "GeneratedJsonAdapter(OrionManualTarget)"

    @Suppress("LongMethod", "CyclomaticComplexMethod")
    override fun fromJson(reader: JsonReader): OrionManualTarget {
        reader.beginObject()
        var id: UUID? = null
        var profile: Int? = null
        var device: String? = null
        var name: String? = null
        var objectType: OrionManualTarget.ManualTargetObjectType? = null
        var ra: Double? = null
        var de: Double? = null
        var rotation: Double? = null
        var pointingAlgorithm:
                StellinaObservationOperation.StellinaPointingAlgorithm? = null
        var brightZoneOffset: StellinaObservationOperation.StellinaBrightZoneOffset? = null
        var exposure: Int? = null
        var gain: Int? = null
        var updatedAt: Date? = null
        var createdAt: Date? = null
        // Starts with every bit set; reading updated_at clears bit 12 (0x1000) and reading
        // created_at clears bit 13 (0x2000), so a bit still set later tells the defaulting
        // constructor to apply that date's default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present with a JSON null fails here through unexpectedNull; a key
                // that is absent fails after the loop through missingProperty.
                0 -> id = uuidAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> profile = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("profile", "profile", reader)
                // device, bright_zone_offset, exposure and gain accept null or absence and stay
                // null.
                2 -> device = nullableStringAdapter.fromJson(reader)
                3 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                4 -> objectType = manualTargetObjectTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("object_type", "object_type", reader)
                5 -> ra = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("ra", "ra", reader)
                6 -> de = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("de", "de", reader)
                7 -> rotation = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rotation", "rotation", reader)
                8 -> pointingAlgorithm = stellinaPointingAlgorithmAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "pointing_algorithm", "pointing_algorithm", reader
                    )
                9 -> brightZoneOffset = nullableStellinaBrightZoneOffsetAdapter.fromJson(reader)
                10 -> exposure = nullableIntAdapter.fromJson(reader)
                11 -> gain = nullableIntAdapter.fromJson(reader)
                // Only the date branches touch the mask. An explicit JSON null still clears the
                // bit, so null is passed to the constructor instead of the default.
                12 -> {
                    updatedAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    createdAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
            }
        }
        reader.endObject()
        // Both defaulted dates were present: the primary constructor can be used directly
        if (mask0 == 0xFFFFCFFF.toInt()) {
            return OrionManualTarget(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                profile = profile ?: throw Util.missingProperty("profile", "profile", reader),
                device = device,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                object_type = objectType ?: throw Util.missingProperty(
                    "object_type", "object_type", reader
                ),
                ra = ra ?: throw Util.missingProperty("ra", "ra", reader),
                de = de ?: throw Util.missingProperty("de", "de", reader),
                rotation = rotation ?: throw Util.missingProperty("rotation", "rotation", reader),
                pointing_algorithm = pointingAlgorithm ?: throw Util.missingProperty(
                    "pointing_algorithm", "pointing_algorithm", reader
                ),
                bright_zone_offset = brightZoneOffset,
                exposure = exposure,
                gain = gain,
                updatedAt = updatedAt,
                createdAt = createdAt
            )
        }
        // Example: if only updated_at appears, mask0 is 0xFFFFEFFF, bit 13 stays set, and this
        // path runs so createdAt gets its default.
        val localConstructor = run {
            var ctor = constructorRef
            if (ctor == null) {
                // This lookup matches Kotlin's default-argument constructor: the fourteen
                // properties in declaration order, then an int mask, then the
                // DEFAULT_CONSTRUCTOR_MARKER type. If OrionManualTarget's constructor changes,
                // this list and the newInstance arguments must change with it.
                ctor = OrionManualTarget::class.java.getDeclaredConstructor(
                    UUID::class.java, Int::class.java, String::class.java,
                    String::class.java,
                    OrionManualTarget.ManualTargetObjectType::class.java,
                    Double::class.java, Double::class.java, Double::class.java,
                    StellinaObservationOperation.StellinaPointingAlgorithm::class.java,
                    StellinaObservationOperation.StellinaBrightZoneOffset::class.java,
                    Int::class.javaObjectType, Int::class.javaObjectType,
                    Date::class.java, Date::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = ctor
            }
            ctor
        }
        // Required fields are checked again on this path, and the trailing null fills the marker
        // slot.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            profile ?: throw Util.missingProperty("profile", "profile", reader),
            device,
            name ?: throw Util.missingProperty("name", "name", reader),
            objectType ?: throw Util.missingProperty("object_type", "object_type", reader),
            ra ?: throw Util.missingProperty("ra", "ra", reader),
            de ?: throw Util.missingProperty("de", "de", reader),
            rotation ?: throw Util.missingProperty("rotation", "rotation", reader),
            pointingAlgorithm ?: throw Util.missingProperty(
                "pointing_algorithm", "pointing_algorithm", reader
            ),
            brightZoneOffset,
            exposure,
            gain,
            updatedAt,
            createdAt,
            mask0,
            null
        )
    }

    @Suppress("LongMethod")
    override fun toJson(writer: JsonWriter, value_: OrionManualTarget?) {
        // Null is rejected here and never written as JSON null; an adapter wrapped with nullSafe()
        // deals with null before this method is reached.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in the order of options. Whether a null value's name appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        uuidAdapter.toJson(writer, value_.id)
        writer.name("profile")
        intAdapter.toJson(writer, value_.profile)
        writer.name("device")
        nullableStringAdapter.toJson(writer, value_.device)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("object_type")
        manualTargetObjectTypeAdapter.toJson(writer, value_.object_type)
        writer.name("ra")
        doubleAdapter.toJson(writer, value_.ra)
        writer.name("de")
        doubleAdapter.toJson(writer, value_.de)
        writer.name("rotation")
        doubleAdapter.toJson(writer, value_.rotation)
        writer.name("pointing_algorithm")
        stellinaPointingAlgorithmAdapter.toJson(writer, value_.pointing_algorithm)
        writer.name("bright_zone_offset")
        nullableStellinaBrightZoneOffsetAdapter.toJson(writer, value_.bright_zone_offset)
        writer.name("exposure")
        nullableIntAdapter.toJson(writer, value_.exposure)
        writer.name("gain")
        nullableIntAdapter.toJson(writer, value_.gain)
        writer.name("updated_at")
        nullableDateAdapter.toJson(writer, value_.updatedAt)
        writer.name("created_at")
        nullableDateAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }
}
