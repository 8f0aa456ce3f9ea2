/*
 * Converts OrionConstellation to and from JSON through Moshi, with one adapter per field type,
 * each requested from Moshi when the adapter is built. fromJson fills five nullable locals in
 * whatever key order the input uses. It builds the object only after endObject and fails on any
 * missing key, since no field has a default. toJson writes all five keys in declaration order.
 */
package com.briteren.catalog.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.briteren.catalog.data.entities.Constellation

public class OrionConstellationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OrionConstellation>() {
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("OrionConstellation").append(')') }

  /**
   * The when branches in fromJson depend on this key order for the indexes 0 to 4, so a key added
   * or moved here must change there too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "targetRa", "targetDe",
      "stars", "shapes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * One instance serves both targetRa and targetDe, since they share a type.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "targetRa")

  /**
   * Each star element goes through the adapter Moshi supplies for Constellation.Star.
   */
  private val listOfStarAdapter: JsonAdapter<List<Constellation.Star>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Constellation.Star::class.java),
      emptySet(), "stars")

  private val listOfListOfStringAdapter: JsonAdapter<List<List<String>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "shapes")

  public override fun fromJson(reader: JsonReader): OrionConstellation {
    var id: String? = null
    var targetRa: Double? = null
    var targetDe: Double? = null
    var stars: List<Constellation.Star>? = null
    var shapes: List<List<String>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A duplicate key overwrites the earlier value; an explicit null for any field throws
      // straight away, naming both the property and the JSON key.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> targetRa = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetRa",
            "targetRa", reader)
        2 -> targetDe = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetDe",
            "targetDe", reader)
        3 -> stars = listOfStarAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stars",
            "stars", reader)
        4 -> shapes = listOfListOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shapes",
            "shapes", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: input with only id and targetRa reaches here with targetDe null, so the exception
    // names targetDe and does not report the later missing fields.
    return OrionConstellation(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        targetRa = targetRa ?: throw Util.missingProperty("targetRa", "targetRa", reader),
        targetDe = targetDe ?: throw Util.missingProperty("targetDe", "targetDe", reader),
        stars = stars ?: throw Util.missingProperty("stars", "stars", reader),
        shapes = shapes ?: throw Util.missingProperty("shapes", "shapes", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OrionConstellation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("targetRa")
    doubleAdapter.toJson(writer, value_.targetRa)
    writer.name("targetDe")
    doubleAdapter.toJson(writer, value_.targetDe)
    writer.name("stars")
    listOfStarAdapter.toJson(writer, value_.stars)
    writer.name("shapes")
    listOfListOfStringAdapter.toJson(writer, value_.shapes)
    writer.endObject()
  }
}
