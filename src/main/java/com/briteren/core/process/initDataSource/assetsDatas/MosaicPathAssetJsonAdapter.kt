/*
 * Reads and writes MosaicPathAsset as a JSON object with the keys objectId, level and path, where
 * path is a list of lists of doubles. The String, Int and nested-list adapters are built once from
 * the Moshi instance in the constructor and reused on every call. fromJson fills local slots while
 * it walks the object and builds the asset only after the object is closed. toJson writes the
 * three keys in a fixed order.
 */
package com.briteren.core.process.initDataSource.assetsDatas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MosaicPathAssetJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MosaicPathAsset>() {

    /**
     * The order here fixes the indexes selectName returns in fromJson: objectId is 0, level is 1
     * and path is 2. Reordering these names breaks the branch mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("objectId", "level", "path")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "level")
    private val listOfListOfDoubleAdapter: JsonAdapter<List<List<Double>>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Types.newParameterizedType(List::class.java, Double::class.javaObjectType)
        ),
        emptySet(),
        "path"
    )

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MosaicPathAsset").append(')')
    }

    @Suppress("DEPRECATION", "DEPRECATION_ERROR", "KotlinRedundantDiagnosticSuppress")
    override fun fromJson(reader: JsonReader): MosaicPathAsset {
        var id: String? = null
        var level: Int? = null
        var path: List<List<Double>>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any key throws at once. A repeated key overwrites the
                // earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "objectId", reader)
                1 -> level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level", reader)
                2 -> path = listOfListOfDoubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path", reader)
                -1 -> {
                    // Unknown keys are skipped, both name and value, so extra fields in the asset
                    // JSON are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent keys are reported only here, after the whole object has been consumed, naming the
        // Kotlin property id together with its JSON name objectId.
        return MosaicPathAsset(
            id = id ?: throw Util.missingProperty("id", "objectId", reader),
            level = level ?: throw Util.missingProperty("level", "level", reader),
            path = path ?: throw Util.missingProperty("path", "path", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MosaicPathAsset?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("objectId")
        stringAdapter.toJson(writer, value.id)
        writer.name("level")
        intAdapter.toJson(writer, value.level)
        writer.name("path")
        listOfListOfDoubleAdapter.toJson(writer, value.path)
        writer.endObject()
    }
}
