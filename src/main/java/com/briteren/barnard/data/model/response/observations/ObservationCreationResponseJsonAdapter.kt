/*
 * Converts ObservationCreationResponse to and from JSON by walking Moshi's streaming reader and
 * writer. The constructor asks the given Moshi once for the delegate adapters of the Int and
 * OrionObservationImage fields. fromJson matches each key against a fixed option table and fills
 * nullable locals. It builds the object only after the whole JSON object is read. toJson writes
 * the two keys in a fixed order.
 */
package com.briteren.barnard.data.model.response.observations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.briteren.barnard.data.model.observation.OrionObservationImage

class ObservationCreationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ObservationCreationResponse>() {
    /**
     * The order here fixes the indices that selectName returns: 0 for used_storage, 1 for
     * observation_image, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("used_storage",
        "observation_image")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "usedStorage")

    private val orionObservationImageAdapter: JsonAdapter<OrionObservationImage> =
        moshi.adapter(OrionObservationImage::class.java, emptySet(), "observationImage")

    /**
     * The 49 is only the builder's starting capacity. The result is always
     * GeneratedJsonAdapter(ObservationCreationResponse).
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("ObservationCreationResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ObservationCreationResponse {
        var usedStorage: Int? = null
        var observationImage: OrionObservationImage? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either field throws at once, and the error names both
                // the Kotlin property and the JSON key.
                0 -> usedStorage = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("usedStorage", "used_storage", reader)
                1 -> observationImage = orionObservationImageAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("observationImage", "observation_image", reader)
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields in the payload do
                    // not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are caught only here, after the loop. If a key appears twice, the last
        // value read wins.
        return ObservationCreationResponse(
            usedStorage = usedStorage ?: throw Util.missingProperty("usedStorage", "used_storage",
                reader),
            observationImage = observationImage ?: throw
                    Util.missingProperty("observationImage", "observation_image", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ObservationCreationResponse?) {
        // Null is rejected here. Callers that need to write nullable values must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("used_storage")
        intAdapter.toJson(writer, value_.usedStorage)
        writer.name("observation_image")
        orionObservationImageAdapter.toJson(writer, value_.observationImage)
        writer.endObject()
    }
}
