/*
 * Converts OrionObjectStats to and from a JSON object, mapping JSON keys onto the userId, objectId
 * and grade properties. Reading walks the object once, matches each key against a fixed options
 * table, and decodes the value with a delegate adapter that Moshi supplies at construction. The
 * result is built only after endObject, once every key has been consumed. Writing emits the
 * properties in a fixed order.
 */
package com.briteren.barnard.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter that reads and writes [OrionObjectStats].
 **/
internal class OrionObjectStatsJsonAdapter(moshi: Moshi) : JsonAdapter<OrionObjectStats>() {
  /**
   * The position of a name in this table is the branch number taken in fromJson's when, and
   * selectName returns -1 for a key that is not in the table.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("profile", "object", "object")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "userId")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "objectId")

  private val floatAdapter: JsonAdapter<Float> =
      moshi.adapter(Float::class.java, emptySet(), "grade")

  override fun toString(): String {
    // The capacity of 38 is the exact length of the text: 21 characters for the prefix, 16 for the
    // class name and 1 for the closing parenthesis.
    val result = StringBuilder(38)
    result.append("GeneratedJsonAdapter(").append("OrionObjectStats").append(')')
    return result.toString()
  }

  override fun fromJson(reader: JsonReader): OrionObjectStats {
    // These locals start as null to record which properties were seen, so a null left after the
    // loop means that key never appeared.
    var userId: Int? = null
    var objectId: String? = null
    var grade: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userId = intAdapter.fromJson(reader)
          userId ?: throw Util.unexpectedNull("userId", "profile",
              reader)
        }
        1 -> {
          objectId = stringAdapter.fromJson(reader)
          objectId ?: throw Util.unexpectedNull("objectId", "object",
              reader)
        }
        2 -> {
          grade = floatAdapter.fromJson(reader)
          grade ?: throw Util.unexpectedNull("grade", "object",
              reader)
        }
        -1 -> {
          // An unknown key is consumed together with its value, so the reader is positioned at the
          // next key.
          reader.skipName()
          reader.skipValue()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // A missing key raises missingProperty, while a key present with an explicit JSON null has
    // already raised unexpectedNull inside the loop.
    return OrionObjectStats(
        userId = userId ?: throw Util.missingProperty("userId", "profile",
            reader),
        objectId = objectId ?: throw Util.missingProperty("objectId", "object",
            reader),
        grade = grade ?: throw Util.missingProperty("grade", "object",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OrionObjectStats?) {
    // A null value is rejected rather than written as JSON null, and nullSafe wrapping is the
    // route for nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profile")
    intAdapter.toJson(writer, value_.userId)
    writer.name("object")
    stringAdapter.toJson(writer, value_.objectId)
    writer.name("object")
    floatAdapter.toJson(writer, value_.grade)
    writer.endObject()
  }
}
