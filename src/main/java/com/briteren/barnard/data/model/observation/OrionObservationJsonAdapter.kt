/*
 * Converts OrionObservation objects to and from JSON objects with snake_case keys, using Moshi's
 * streaming JsonReader and JsonWriter. Each property is read or written through a delegate adapter
 * resolved once from the supplied Moshi instance. fromJson collects values into locals and tracks,
 * in a bitmask, which of four defaulted properties appeared. It then builds the object either
 * through the plain constructor or through a cached reflective constructor that lets Kotlin fill
 * in defaults. toJson writes every property back out under the same keys.
 */
package com.briteren.barnard.data.model.observation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.briteren.instruments.sdk.models.status.InstrumentFilter
import com.briteren.instruments.sdk.models.status.operations.StellinaObservationOperation
import java.lang.reflect.Constructor
import java.util.Date

/**
 * All delegate adapters are looked up from moshi while the field initializers run, so any missing
 * adapter registration makes this constructor throw rather than a later read or write.
 */
class OrionObservationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrionObservation>() {

    /**
     * The position of each name here is the index that selectName returns, and the branches of
     * fromJson's when depend on it: "observation_id" is 0 and "store" is 23. Inserting or
     * reordering a name shifts every later branch and the mask bits tied to them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "observation_id",
        "type",
        "profile",
        "device",
        "app_version",
        "instrument",
        "boot_count",
        "instrument_version",
        "latitude",
        "longitude",
        "observatory",
        "instrument_date",
        "target",
        "manual_target",
        "manual_target_name",
        "start_date",
        "end_date",
        "end_reason",
        "successful",
        "target_type",
        "filter",
        "mosaic_width_degree",
        "mosaic_height_degree",
        "store"
    )

    /**
     * One adapter instance serves every non-null String property (observationId, device,
     * instrument, instrumentVersion), even though only the first name is passed as the field name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "observationId"
    )

    /**
     * Shared by all nullable String properties, from type through store.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    /**
     * Uses the primitive int type, so the same adapter serves both profile and bootCount as
     * non-null values.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "profile"
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!,
        emptySet(),
        "latitude"
    )

    /**
     * Moshi has no built-in adapter for java.util.Date, so the Moshi instance must have one
     * registered or building this class fails.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "instrumentDate"
    )

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "endDate"
    )

    /**
     * The boxed Boolean type is requested so that JSON null can come through as a Kotlin null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "successful"
    )

    private val nullableObservationTargetTypeAdapter: JsonAdapter<StellinaObservationOperation.ObservationTargetType?> = moshi.adapter(
        StellinaObservationOperation.ObservationTargetType::class.java,
        emptySet(),
        "targetType"
    )

    private val nullableInstrumentFilterAdapter: JsonAdapter<InstrumentFilter?> = moshi.adapter(
        InstrumentFilter::class.java,
        emptySet(),
        "filter"
    )

    /**
     * Boxed Float, shared by mosaicWidthDegree and mosaicHeightDegree.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(
        Float::class.javaObjectType,
        emptySet(),
        "mosaicWidthDegree"
    )

    /**
     * Caches the defaults-aware constructor after its first reflective lookup. If two threads
     * race, both may look it up, and each stores an equivalent constructor, so the only cost is a
     * repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OrionObservation>? = null

    /**
     * The capacity 38 matches the output exactly: 21 characters for "GeneratedJsonAdapter(", 16
     * for "OrionObservation" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("OrionObservation")
        append(')')
    }

    /**
     * Reads one JSON object in any key order into nullable locals and then builds the result. If a
     * key appears twice, the later value overwrites the earlier one. A required key holding null
     * throws unexpectedNull at once, while a required key that is absent throws missingProperty
     * only at construction. Nullable properties without defaults stay null when absent.
     */
    override fun fromJson(reader: JsonReader): OrionObservation {
        var observationId: String? = null
        var type: String? = null
        var profile: Int? = null
        var device: String? = null
        var appVersion: String? = null
        var instrument: String? = null
        var bootCount: Int? = null
        var instrumentVersion: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var observatory: String? = null
        var instrumentDate: Date? = null
        var target: String? = null
        var manualTarget: String? = null
        var manualTargetName: String? = null
        var startDate: Date? = null
        var endDate: Date? = null
        var endReason: String? = null
        var successful: Boolean? = null
        var targetType: StellinaObservationOperation.ObservationTargetType? = null
        var filter: InstrumentFilter? = null
        var mosaicWidthDegree: Float? = null
        var mosaicHeightDegree: Float? = null
        var store: String? = null

        reader.beginObject()
        // Bits of parameters with default values are cleared when the property is present in the JSON.
        var mask0 = -1
        @Suppress("LabeledExpression")
        while (reader.hasNext()) {
            // selectName matches the next key against options without allocating a String, and
            // returns -1 for any key not listed.
            when (reader.selectName(options)) {
                // observationId is non-null in the model, so a JSON null is rejected here rather
                // than passed on.
                0 -> observationId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("observationId", "observation_id", reader)
                1 -> type = nullableStringAdapter.fromJson(reader)
                2 -> profile = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("profile", "profile", reader)
                3 -> device = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("device", "device", reader)
                // Clearing bit 4 (0x10, the fifth constructor parameter) marks appVersion as
                // present. An explicit JSON null still clears the bit, so the object gets null
                // rather than appVersion's default value.
                4 -> {
                    appVersion = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> instrument = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("instrument", "instrument", reader)
                6 -> bootCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bootCount", "boot_count", reader)
                7 -> instrumentVersion = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("instrumentVersion", "instrument_version", reader)
                8 -> latitude = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                9 -> longitude = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                10 -> observatory = nullableStringAdapter.fromJson(reader)
                11 -> instrumentDate = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("instrumentDate", "instrument_date", reader)
                12 -> target = nullableStringAdapter.fromJson(reader)
                13 -> manualTarget = nullableStringAdapter.fromJson(reader)
                14 -> manualTargetName = nullableStringAdapter.fromJson(reader)
                15 -> startDate = dateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("startDate", "start_date", reader)
                16 -> endDate = nullableDateAdapter.fromJson(reader)
                17 -> endReason = nullableStringAdapter.fromJson(reader)
                18 -> successful = nullableBooleanAdapter.fromJson(reader)
                19 -> targetType = nullableObservationTargetTypeAdapter.fromJson(reader)
                20 -> filter = nullableInstrumentFilterAdapter.fromJson(reader)
                // Bit 21 (0x00200000) corresponds to mosaicWidthDegree, the 22nd constructor
                // parameter. Bit 22 follows for the height and bit 23 for store.
                21 -> {
                    mosaicWidthDegree = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00200000.inv()
                }

                22 -> {
                    mosaicHeightDegree = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00400000.inv()
                }

                // Bit 23 (0x00800000) corresponds to store, the last of the four parameters that
                // have defaults.
                23 -> {
                    store = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00800000.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace. Required-field checks run only after this, so
        // missing properties are reported once the whole object has been read.
        reader.endObject()
        // The constant is all ones except bits 4, 21, 22 and 23. It matches only when all four
        // defaulted keys were present. For example, if only store is missing, mask0 ends as
        // 0xff9fffef, bit 23 stays set, and the reflective branch is taken.
        if (mask0 == 0xff1fffef.toInt()) {
            // Every constructor argument is known here, so the plain constructor is called
            // directly and no reflection is needed.
            return OrionObservation(
                observationId = observationId ?: throw Util.missingProperty(
                    "observationId",
                    "observation_id",
                    reader
                ),
                type = type,
                profile = profile ?: throw Util.missingProperty("profile", "profile", reader),
                device = device ?: throw Util.missingProperty(
                    "device",
                    "device",
                    reader
                ),
                appVersion = appVersion,
                instrument = instrument
                    ?: throw Util.missingProperty("instrument", "instrument", reader),
                bootCount = bootCount ?: throw Util.missingProperty(
                    "bootCount",
                    "boot_count",
                    reader
                ),
                instrumentVersion = instrumentVersion ?: throw Util.missingProperty(
                    "instrumentVersion",
                    "instrument_version",
                    reader
                ),
                latitude = latitude ?: throw Util.missingProperty(
                    "latitude",
                    "latitude",
                    reader
                ),
                longitude = longitude ?: throw Util.missingProperty(
                    "longitude",
                    "longitude",
                    reader
                ),
                observatory = observatory,
                instrumentDate = instrumentDate ?: throw Util.missingProperty(
                    "instrumentDate",
                    "instrument_date",
                    reader
                ),
                target = target,
                manualTarget = manualTarget,
                manualTargetName = manualTargetName,
                startDate = startDate ?: throw Util.missingProperty(
                    "startDate",
                    "start_date",
                    reader
                ),
                endDate = endDate,
                endReason = endReason,
                successful = successful,
                targetType = targetType,
                filter = filter,
                mosaicWidthDegree = mosaicWidthDegree,
                mosaicHeightDegree = mosaicHeightDegree,
                store = store
            )
        } else {
            // At least one defaulted property was absent, so construction goes through the Kotlin
            // defaults constructor, where each set bit in the mask makes the property take its
            // declared default.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter list mirrors the 24 properties in declaration order, followed by
                // the int bitmask and the DefaultConstructorMarker that Kotlin appends to a
                // constructor with default arguments. Any change to OrionObservation's parameters
                // must be repeated here, or the lookup throws NoSuchMethodException.
                localConstructor = OrionObservation::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Double::class.javaPrimitiveType,
                    Double::class.javaPrimitiveType,
                    String::class.java,
                    Date::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Date::class.java,
                    Date::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    StellinaObservationOperation.ObservationTargetType::class.java,
                    InstrumentFilter::class.java,
                    Float::class.javaObjectType,
                    Float::class.javaObjectType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // The constructor is stored only after a successful lookup, so later reads with
                // missing defaults skip reflection.
                constructorRef = localConstructor
            }

            // Absent defaulted properties are passed as null placeholders. Because their bits are
            // still set in mask0, the constructor ignores those values and uses the defaults, and
            // the trailing marker argument is always null.
            @Suppress("LabeledExpression")
            return localConstructor.newInstance(
                observationId ?: throw Util.missingProperty(
                    "observationId",
                    "observation_id",
                    reader
                ),
                /* type = */ type,
                profile ?: throw Util.missingProperty("profile", "profile", reader),
                device ?: throw Util.missingProperty(
                    "device",
                    "device",
                    reader
                ),
                /* appVersion = */ appVersion,
                instrument
                    ?: throw Util.missingProperty("instrument", "instrument", reader),
                bootCount ?: throw Util.missingProperty(
                    "bootCount",
                    "boot_count",
                    reader
                ),
                instrumentVersion ?: throw Util.missingProperty(
                    "instrumentVersion",
                    "instrument_version",
                    reader
                ),
                latitude ?: throw Util.missingProperty(
                    "latitude",
                    "latitude",
                    reader
                ),
                longitude ?: throw Util.missingProperty(
                    "longitude",
                    "longitude",
                    reader
                ),
                /* observatory = */ observatory,
                instrumentDate ?: throw Util.missingProperty(
                    "instrumentDate",
                    "instrument_date",
                    reader
                ),
                /* target = */ target,
                /* manualTarget = */ manualTarget,
                /* manualTargetName = */ manualTargetName,
                startDate ?: throw Util.missingProperty(
                    "startDate",
                    "start_date",
                    reader
                ),
                /* endDate = */ endDate,
                /* endReason = */ endReason,
                /* successful = */ successful,
                /* targetType = */ targetType,
                /* filter = */ filter,
                /* mosaicWidthDegree = */ mosaicWidthDegree,
                /* mosaicHeightDegree = */ mosaicHeightDegree,
                /* store = */ store,
                /* mask0 = */ mask0,
                /* DefaultConstructorMarker = */ null
            )
        }
    }

    /**
     * Unlike fromJson, this writes all 24 keys in a fixed order, regardless of which keys the
     * source JSON had. Whether a null value is emitted or its name dropped depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: OrionObservation?) {
        // A null root value is rejected with the hint to use nullSafe(), which would write a JSON
        // null instead of calling this method.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // The key strings must stay identical to those in options, or a written object cannot be
        // read back by fromJson.
        writer.beginObject()
        writer.name("observation_id")
        stringAdapter.toJson(writer, value_.observationId)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("profile")
        intAdapter.toJson(writer, value_.profile)
        writer.name("device")
        stringAdapter.toJson(writer, value_.device)
        writer.name("app_version")
        nullableStringAdapter.toJson(writer, value_.appVersion)
        writer.name("instrument")
        stringAdapter.toJson(writer, value_.instrument)
        writer.name("boot_count")
        intAdapter.toJson(writer, value_.bootCount)
        writer.name("instrument_version")
        stringAdapter.toJson(writer, value_.instrumentVersion)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("observatory")
        nullableStringAdapter.toJson(writer, value_.observatory)
        writer.name("instrument_date")
        dateAdapter.toJson(writer, value_.instrumentDate)
        writer.name("target")
        nullableStringAdapter.toJson(writer, value_.target)
        writer.name("manual_target")
        nullableStringAdapter.toJson(writer, value_.manualTarget)
        writer.name("manual_target_name")
        nullableStringAdapter.toJson(writer, value_.manualTargetName)
        writer.name("start_date")
        dateAdapter.toJson(writer, value_.startDate)
        writer.name("end_date")
        nullableDateAdapter.toJson(writer, value_.endDate)
        writer.name("end_reason")
        nullableStringAdapter.toJson(writer, value_.endReason)
        writer.name("successful")
        nullableBooleanAdapter.toJson(writer, value_.successful)
        writer.name("target_type")
        nullableObservationTargetTypeAdapter.toJson(writer, value_.targetType)
        writer.name("filter")
        nullableInstrumentFilterAdapter.toJson(writer, value_.filter)
        writer.name("mosaic_width_degree")
        nullableFloatAdapter.toJson(writer, value_.mosaicWidthDegree)
        writer.name("mosaic_height_degree")
        nullableFloatAdapter.toJson(writer, value_.mosaicHeightDegree)
        writer.name("store")
        nullableStringAdapter.toJson(writer, value_.store)
        // Closes the object opened by beginObject, after the last property, store, has been
        // written.
        writer.endObject()
    }
}
