/*
 * Converts MosaicDatabaseEllipse to and from a JSON object with the numeric keys x, y and angle,
 * all required and non-null. fromJson collects the three values into nullable locals, in any key
 * order. It builds the object only once the closing brace has been read. toJson writes the keys in
 * the fixed order x, y, angle, and one Double adapter serves all three fields.
 */
package com.briteren.catalog.data.entities.subs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MosaicDatabaseEllipseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MosaicDatabaseEllipse>() {
  /**
   * The order given here fixes the indices used in the when branches below: x is 0, y is 1 and
   * angle is 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("x", "y", "angle")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "x")

  /**
   * The capacity 43 is the exact length of the built text: 21 characters for the prefix, 21 for
   * the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("MosaicDatabaseEllipse").append(')') }

  public override fun fromJson(reader: JsonReader): MosaicDatabaseEllipse {
    var x: Double? = null
    var y: Double? = null
    var angle: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> x = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "x", reader)
        1 -> y = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y", "y", reader)
        2 -> angle = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("angle", "angle",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MosaicDatabaseEllipse(
        x = x ?: throw Util.missingProperty("x", "x", reader),
        y = y ?: throw Util.missingProperty("y", "y", reader),
        angle = angle ?: throw Util.missingProperty("angle", "angle", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MosaicDatabaseEllipse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("x")
    doubleAdapter.toJson(writer, value_.x)
    writer.name("y")
    doubleAdapter.toJson(writer, value_.y)
    writer.name("angle")
    doubleAdapter.toJson(writer, value_.angle)
    writer.endObject()
  }
}
