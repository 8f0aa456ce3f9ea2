/*
 * Converts TriviaVersionAPI to and from a JSON object whose only field is the integer "version",
 * handing the number itself to an Int adapter obtained from Moshi. Reading rejects a null or
 * absent version, and writing rejects a null object.
 */
package com.briteren.barnard.data.model.response.trivia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TriviaVersionAPIJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TriviaVersionAPI>() {
  private val options: JsonReader.Options = JsonReader.Options.of("version")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "version")

  override fun toString(): String = "GeneratedJsonAdapter(TriviaVersionAPI)"

  override fun fromJson(reader: JsonReader): TriviaVersionAPI {
    var version: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "version" and -1 for any other name, so {"version":3,"extra":1}
      // yields version 3 with "extra" skipped.
      when (reader.selectName(options)) {
        0 -> version = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("version", "version", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after the object closes, so a payload without "version" fails here with a
    // missing-property error.
    return TriviaVersionAPI(
        version = version ?: throw Util.missingProperty("version", "version", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TriviaVersionAPI?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    intAdapter.toJson(writer, value.version)
    writer.endObject()
  }
}
