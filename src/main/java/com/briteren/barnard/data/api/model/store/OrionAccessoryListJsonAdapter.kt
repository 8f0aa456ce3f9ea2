/*
 * Converts OrionAccessoryList to and from a JSON object holding one accessories array, with each
 * element handled by the OrionAccessory adapter that Moshi supplies for the list type.
 */
package com.briteren.barnard.data.api.model.store

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrionAccessoryListJsonAdapter(moshi: Moshi) : JsonAdapter<OrionAccessoryList>() {

    private val options: JsonReader.Options = JsonReader.Options.of("accessories")
    /**
     * The parameterized List type makes Moshi supply a collection adapter that reads each element
     * through OrionAccessory's adapter, so one bad element fails the whole list.
     */
    private val listOfOrionAccessoryAdapter: JsonAdapter<List<OrionAccessory>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                OrionAccessory::class.java
            ), emptySet(), "accessories")


    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("OrionAccessoryList").append(')')
    }

    override fun fromJson(reader: JsonReader): OrionAccessoryList? {
        var accessories: List<OrionAccessory>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array yields an empty list; an explicit null throws, and other keys are
                // skipped.
                0 -> accessories = listOfOrionAccessoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessories", "accessories", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A missing accessories key is detected only here, after the object is closed.
        return OrionAccessoryList(accessories = accessories ?: throw Util.missingProperty("accessories", "accessories", reader))
    }

    override fun toJson(writer: JsonWriter, value_: OrionAccessoryList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessories")
        listOfOrionAccessoryAdapter.toJson(writer, value_.accessories)
        writer.endObject()
    }
}
