/*
 * Moshi adapter that reads and writes CatalogVersionAsset as a JSON object holding one integer
 * under "version". fromJson matches each key against options and reads a value only for index 0.
 * It skips every other key along with its value. toJson writes the same single-key shape back.
 */
package com.briteren.core.process.initDataSource.assetsDatas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CatalogVersionAssetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CatalogVersionAsset>() {
  private val options: JsonReader.Options = JsonReader.Options.of("version")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "version")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CatalogVersionAsset").append(')')
  }

  /**
   * If "version" appears twice, the last value wins. An explicit null throws unexpectedNull, and a
   * missing key throws missingProperty once the object closes. For example, {"version":9,"x":1}
   * yields version 9.
   */
  override fun fromJson(reader: JsonReader): CatalogVersionAsset {
    var version: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          version = intAdapter.fromJson(reader)
          if (version == null) {
            throw Util.unexpectedNull("version", "version", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return CatalogVersionAsset(
          version = version ?: throw Util.missingProperty("version", "version", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value_: CatalogVersionAsset?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("version")
    intAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
