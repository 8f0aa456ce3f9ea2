/*
 * Converts AutoInitBody to and from a JSON object with one "list" key, passing the elements
 * through a list adapter built once from the Moshi instance. Reading needs that key present and
 * non-null; writing needs a non-null body.
 */
package com.briteren.barnard.data.model.body

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.briteren.barnard.data.model.body.AutoInitBody.OrionAutoInit

class AutoInitBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AutoInitBody>() {
  /**
   * Pre-encoded name table: selectName returns 0 for "list" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("list")

  private val listOfOrionAutoInitAdapter: JsonAdapter<List<OrionAutoInit>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrionAutoInit::class.java),
      emptySet(), "list")

  override fun toString(): String = "GeneratedJsonAdapter(" + "AutoInitBody" + ")"

  override fun fromJson(reader: JsonReader): AutoInitBody {
    var list: List<OrionAutoInit>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for list throws at once rather than leaving list unset.
        0 -> list = listOfOrionAutoInitAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list",
            "list", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If no "list" key was seen, list is still null and missingProperty is thrown; a repeated key
    // keeps the last value.
    return AutoInitBody(
        list = list ?: throw Util.missingProperty("list", "list", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AutoInitBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    listOfOrionAutoInitAdapter.toJson(writer, value_.list)
    writer.endObject()
  }
}
