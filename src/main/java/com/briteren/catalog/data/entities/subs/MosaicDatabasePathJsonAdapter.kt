/*
 * Maps MosaicDatabasePath to a JSON object that holds an integer level and a path array of point
 * objects. Two delegate adapters are resolved from the Moshi instance once, at construction, and
 * reused on every call. fromJson gathers both fields in any key order and requires each to be
 * present and non-null. toJson writes level and then path.
 */
package com.briteren.catalog.data.entities.subs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class MosaicDatabasePathJsonAdapter(moshi: Moshi) : JsonAdapter<MosaicDatabasePath>() {
  private val options: JsonReader.Options = JsonReader.Options.of("level", "path")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "level")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi returns an adapter for
   * List<MosaicDatabasePathData> that reads and writes the whole array. An empty array is accepted
   * as an empty list.
   */
  private val listOfMosaicDatabasePathDataAdapter:
      JsonAdapter<List<MosaicDatabasePathData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MosaicDatabasePathData::class.java), emptySet(), "path")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MosaicDatabasePath").append(')') }

  public override fun fromJson(reader: JsonReader): MosaicDatabasePath {
    var level: Int? = null
    var path: List<MosaicDatabasePathData>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> level = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level", "level",
            reader)
        1 -> path = listOfMosaicDatabasePathDataAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("path", "path", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing level or path throws here; for example, an object that holds only level fails on
    // path.
    return MosaicDatabasePath(
        level = level ?: throw Util.missingProperty("level", "level", reader),
        path = path ?: throw Util.missingProperty("path", "path", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MosaicDatabasePath?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("level")
    intAdapter.toJson(writer, value_.level)
    writer.name("path")
    listOfMosaicDatabasePathDataAdapter.toJson(writer, value_.path)
    writer.endObject()
  }
}
