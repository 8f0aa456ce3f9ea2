/*
 * Converts ObservationsResponse to and from JSON with Moshi's streaming API. The constructor takes
 * a Long adapter and a list adapter for OrionObservationImage from the given Moshi. fromJson reads
 * keys in any order into nullable locals. It then builds the response, failing if either key was
 * absent or null. toJson writes used_storage and then observation_images.
 */
package com.briteren.barnard.data.model.response.observations

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.briteren.barnard.data.model.observation.OrionObservationImage

class ObservationsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ObservationsResponse>() {
    /**
     * Index 0 maps to used_storage and 1 to observation_images. Any other name makes selectName
     * return -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("used_storage",
        "observation_images")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "usedStorage")

    /**
     * Types.newParameterizedType describes List<OrionObservationImage>, so Moshi supplies a
     * collection adapter that reads each array element with the image adapter.
     */
    private val listOfOrionObservationImageAdapter:
            JsonAdapter<List<OrionObservationImage>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OrionObservationImage::class.java), emptySet(), "observationImages")

    /**
     * The 42 only sizes the builder's buffer. The text is always
     * GeneratedJsonAdapter(ObservationsResponse).
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ObservationsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ObservationsResponse {
        var usedStorage: Long? = null
        var observationImages: List<OrionObservationImage>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> usedStorage = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("usedStorage", "used_storage", reader)
                // An empty JSON array is accepted and yields an empty list. Only a JSON null for
                // the whole field is rejected.
                1 -> observationImages = listOfOrionObservationImageAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("observationImages", "observation_images",
                            reader)
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after the loop. For example, {"used_storage": 5} fails here on
        // observation_images.
        return ObservationsResponse(
            usedStorage = usedStorage ?: throw Util.missingProperty("usedStorage", "used_storage",
                reader),
            observationImages = observationImages ?: throw
                    Util.missingProperty("observationImages", "observation_images", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ObservationsResponse?) {
        // Null is refused. Wrap the adapter with nullSafe() to write a null response.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("used_storage")
        longAdapter.toJson(writer, value_.usedStorage)
        writer.name("observation_images")
        listOfOrionObservationImageAdapter.toJson(writer, value_.observationImages)
        writer.endObject()
    }
}
