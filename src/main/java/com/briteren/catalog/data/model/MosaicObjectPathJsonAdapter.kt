/*
 * Converts MosaicObjectPath to and from JSON through Moshi, with a String adapter for the id and a
 * MosaicPath list adapter for path. fromJson reads keys in any order, then calls the primary
 * constructor when path was read, or the defaults constructor when it was not. toJson writes
 * objectId, then path.
 */
package com.briteren.catalog.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MosaicObjectPathJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MosaicObjectPath>() {
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MosaicObjectPath").append(')')
  }

  /**
   * selectName returns 0 for objectId, 1 for path and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("objectId",
      "path")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val mutableListOfMosaicPathAdapter: JsonAdapter<MutableList<MosaicPath>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MosaicPath::class.java),
      emptySet(), "path")

  public override fun fromJson(reader: JsonReader): MosaicObjectPath {
    var id: String? = null
    var path: MutableList<MosaicPath>? = null
    // Bit mask of parameters still needing their default: it starts as all ones, and clearing bit
    // 1 records that path was read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "objectId",
            reader)
        1 -> {
          path = mutableListOfMosaicPathAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("path", "path", reader)
          // "path" is present, so its default is not needed
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with both keys present, -1 and 0xFFFFFFFD gives exactly 0xFFFFFFFD, so the primary
    // constructor runs with a non-null path.
    return if (mask0 == 0xFFFFFFFD.toInt()) {
      MosaicObjectPath(
        id = id ?: throw Util.missingProperty("id", "objectId", reader),
        path = path as MutableList<MosaicPath>
      )
    } else {
      // Reached only when path was absent; the mask's set bit 1 makes the defaults constructor
      // replace the null path with an empty mutable list.
      val localConstructor: Constructor<MosaicObjectPath> = this.constructorRef ?:
          MosaicObjectPath::class.java.getDeclaredConstructor(String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
      }
      localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "objectId", reader),
          path,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: MosaicObjectPath?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("objectId")
    stringAdapter.toJson(writer, value_.id)
    writer.name("path")
    mutableListOfMosaicPathAdapter.toJson(writer, value_.path)
    writer.endObject()
  }

  @Volatile
  private var constructorRef: Constructor<MosaicObjectPath>? = null
}
