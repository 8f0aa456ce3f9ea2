/*
 * Converts MosaicPath to and from JSON through Moshi, with an Int adapter for level and a nested
 * list-of-Double adapter for path. fromJson reads keys in any order and skips unknown ones. It
 * requires both fields, since neither has a default. toJson writes level, then path.
 */
package com.briteren.catalog.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class MosaicPathJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MosaicPath>() {
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("MosaicPath").append(')') }

  /**
   * selectName maps level to 0, path to 1 and any other key to -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("level", "path")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "level")

  private val listOfListOfDoubleAdapter: JsonAdapter<List<List<Double>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(List::class.java, Double::class.javaObjectType)), emptySet(), "path")

  public override fun fromJson(reader: JsonReader): MosaicPath {
    var level: Int? = null
    var path: List<List<Double>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for either key fails at once; a repeated key keeps the last value
        // read.
        0 -> level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level",
            reader)
        1 -> path = listOfListOfDoubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path",
            "path", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"level":2} sets level but leaves path null, so missingProperty for path is thrown
    // after the whole object has been consumed.
    return MosaicPath(
        level = level ?: throw Util.missingProperty("level", "level", reader),
        path = path ?: throw Util.missingProperty("path", "path", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MosaicPath?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("level")
    intAdapter.toJson(writer, value_.level)
    writer.name("path")
    listOfListOfDoubleAdapter.toJson(writer, value_.path)
    writer.endObject()
  }
}
