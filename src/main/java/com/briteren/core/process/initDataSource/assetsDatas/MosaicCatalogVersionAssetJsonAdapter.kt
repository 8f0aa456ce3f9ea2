/*
 * Reads and writes a MosaicCatalogVersionAsset as a JSON object holding one integer under the key
 * version. fromJson ignores any other key and requires version to be present and non-null; toJson
 * emits only that key.
 */
package com.briteren.core.process.initDataSource.assetsDatas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MosaicCatalogVersionAssetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MosaicCatalogVersionAsset>() {
    private val options: JsonReader.Options = JsonReader.Options.of("version")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "version")

    /**
     * Capacity 47 is 21 characters of prefix, 25 of class name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("MosaicCatalogVersionAsset").append(')') }

    override fun fromJson(reader: JsonReader): MosaicCatalogVersionAsset {
        // Null means the key has not been seen yet; a repeated key overwrites it, so
        // {"version":2,"version":3} yields 3.
        var version: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    version = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("version", "version", reader)
                }
            }
        }
        reader.endObject()
        // An absent key leaves version null and ends in Util.missingProperty: {"extra":1} fails,
        // while {"version":3,"extra":1} yields version 3.
        return version?.let {
            MosaicCatalogVersionAsset(
                version = it
            )
        } ?: throw Util.missingProperty("version", "version", reader)
    }

    override fun toJson(writer: JsonWriter, value_: MosaicCatalogVersionAsset?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}
