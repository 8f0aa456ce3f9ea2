/*
 * Reads and writes MosaicDatabasePathData as a JSON object with the required numeric keys x and y.
 * fromJson accepts the keys in any order and overwrites a value if its key repeats. It builds the
 * object only after the whole JSON object has been read. toJson always writes x and then y.
 */
package com.briteren.catalog.data.entities.subs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MosaicDatabasePathDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<MosaicDatabasePathData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("x", "y")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "x")

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("MosaicDatabasePathData").append(')') }

  public override fun fromJson(reader: JsonReader): MosaicDatabasePathData {
    var x: Double? = null
    var y: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For a name not in options, selectName returns -1 and leaves the name unconsumed, so both
      // the name and its value are skipped to keep the reader aligned. An explicit null for x or y
      // throws instead.
      when (reader.selectName(options)) {
        0 -> x = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "x", reader)
        1 -> y = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y", "y", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MosaicDatabasePathData(
        x = x ?: throw Util.missingProperty("x", "x", reader),
        y = y ?: throw Util.missingProperty("y", "y", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MosaicDatabasePathData?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("x")
    doubleAdapter.toJson(writer, value_.x)
    writer.name("y")
    doubleAdapter.toJson(writer, value_.y)
    writer.endObject()
  }
}
