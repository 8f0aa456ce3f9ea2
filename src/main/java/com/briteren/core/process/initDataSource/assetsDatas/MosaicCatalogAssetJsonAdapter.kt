/*
 * Reads and writes MosaicCatalogAsset as JSON with Moshi. fromJson matches each key to a position
 * in options and decodes it with the adapter for its type. It clears a bit in mask0 for each
 * defaulted parameter it finds. Then it builds the object with the primary constructor if all of
 * them were present. Otherwise it uses the defaults constructor, looked up by reflection and
 * cached in constructorRef. toJson writes all twelve fields under the same keys.
 */
package com.briteren.core.process.initDataSource.assetsDatas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MosaicCatalogAssetJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MosaicCatalogAsset>() {
  /**
   * The position of each name here is the number that selectName returns, and the when branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("idNgc",
      "idIc", "catalogId", "commonName", "ra", "de", "ellipse", "simbadType",
      "magnitude", "category", "excludeReason", "hasPath")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "idNgc")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "catalogId")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "rightAscension")

  private val nullableMosaicEllipseAdapter: JsonAdapter<MosaicEllipse?> =
      moshi.adapter(MosaicEllipse::class.java, emptySet(), "ellipse")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasPath")

  /**
   * Caches the reflected constructor; concurrent first calls may each look it up, and either
   * result is the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<MosaicCatalogAsset>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MosaicCatalogAsset").append(')') }

  override fun fromJson(reader: JsonReader): MosaicCatalogAsset {
    var idNgc: String? = null
    var idIC: String? = null
    var catalogId: String? = null
    var commonName: String? = null
    var rightAscension: Double? = null
    var declination: Double? = null
    var ellipse: MosaicEllipse? = null
    var simbadType: String? = null
    var magnitude: Double? = null
    var category: String? = null
    var excludeReason: String? = null
    var hasPath: Boolean = false
    // Starts with every bit set. Each defaulted parameter clears the bit at its constructor
    // position when its key is read: bits 0, 1, 2, 4, 5 and 11.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped together with their values, so extra fields in the asset do
          // not fail the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A missing idNgc falls back to its default, but an explicit JSON null fails here with a
          // JsonDataException. The same holds for idIc and hasPath.
          idNgc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idNgc", "idNgc",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          idIC = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idIC", "idIc", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          catalogId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        // commonName has no default, so it sets no mask bit; an absent key just leaves it null.
        3 -> commonName = nullableStringAdapter.fromJson(reader)
        4 -> {
          rightAscension = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          declination = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> ellipse = nullableMosaicEllipseAdapter.fromJson(reader)
        7 -> simbadType = nullableStringAdapter.fromJson(reader)
        8 -> magnitude = nullableDoubleAdapter.fromJson(reader)
        9 -> category = nullableStringAdapter.fromJson(reader)
        10 -> excludeReason = nullableStringAdapter.fromJson(reader)
        11 -> {
          hasPath = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasPath",
              "hasPath", reader)
          // Clears bit 11, which matches hasPath's position as the twelfth parameter.
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
      }
    }
    reader.endObject()
    // Every parameter with a default value was read, so the primary constructor can be used
    if (mask0 == 0xfffff7c8.toInt()) {
      // Clearing bits 0, 1, 2, 4, 5 and 11 from -1 gives 0xfffff7c8, so this path runs only when
      // all six were seen. That is why the !! here cannot fail.
      return MosaicCatalogAsset(idNgc!!, idIC!!, catalogId, commonName, rightAscension,
          declination, ellipse, simbadType, magnitude, category, excludeReason, hasPath)
    }
    val localConstructor: Constructor<MosaicCatalogAsset>? = this.constructorRef
    // Looks up the constructor that takes the twelve fields plus an Int mask and a marker, and
    // applies defaults for set bits.
    val constructor: Constructor<MosaicCatalogAsset> = localConstructor ?:
        MosaicCatalogAsset::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, String::class.java, Double::class.javaObjectType,
        Double::class.javaObjectType, MosaicEllipse::class.java, String::class.java,
        Double::class.javaObjectType, String::class.java, String::class.java, Boolean::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // If only "ra" was missing, bit 4 stays set. The constructor then gives rightAscension its NaN
    // default instead of the null passed here.
    return constructor.newInstance(idNgc, idIC, catalogId, commonName, rightAscension, declination,
        ellipse, simbadType, magnitude, category, excludeReason, hasPath, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: MosaicCatalogAsset?) {
    // Null objects are rejected; callers must wrap the adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("idNgc")
    // Keys use the JSON names, such as "ra" for rightAscension, so fromJson can read the output
    // back.
    stringAdapter.toJson(writer, value_.idNgc)
    writer.name("idIc")
    stringAdapter.toJson(writer, value_.idIC)
    writer.name("catalogId")
    nullableStringAdapter.toJson(writer, value_.catalogId)
    writer.name("commonName")
    nullableStringAdapter.toJson(writer, value_.commonName)
    writer.name("ra")
    nullableDoubleAdapter.toJson(writer, value_.rightAscension)
    writer.name("de")
    nullableDoubleAdapter.toJson(writer, value_.declination)
    writer.name("ellipse")
    nullableMosaicEllipseAdapter.toJson(writer, value_.ellipse)
    writer.name("simbadType")
    nullableStringAdapter.toJson(writer, value_.simbadType)
    writer.name("magnitude")
    nullableDoubleAdapter.toJson(writer, value_.magnitude)
    writer.name("category")
    nullableStringAdapter.toJson(writer, value_.category)
    writer.name("excludeReason")
    nullableStringAdapter.toJson(writer, value_.excludeReason)
    writer.name("hasPath")
    booleanAdapter.toJson(writer, value_.hasPath)
    writer.endObject()
  }
}
