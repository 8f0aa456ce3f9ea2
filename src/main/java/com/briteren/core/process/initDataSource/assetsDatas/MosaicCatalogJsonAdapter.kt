/*
 * Converts a JSON object into a MosaicCatalog and back, mapping short JSON keys such as ra, de and
 * idIc onto the class's properties. fromJson reads keys in any order and skips unknown ones. For
 * five non-null fields it clears one bit of an int mask each time it sees the key. When all five
 * arrive, the mask leads to a direct constructor call; otherwise a reflective constructor that
 * fills in defaults is used, looked up once and cached in constructorRef. toJson writes all eleven
 * keys in a fixed order through the same per-type adapters.
 */
package com.briteren.core.process.initDataSource.assetsDatas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MosaicCatalogJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MosaicCatalog>() {
    /**
     * selectName returns a key's index in this list, so the order here must match the when
     * branches in fromJson; any key not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("idNgc",
        "idIc",
        "catalogId",
        "commonName",
        "ra",
        "de",
        "ellipse",
        "magnitude",
        "simbadType",
        "category",
        "hasPath")

    /**
     * Serves idNgc and idIc, where a null result makes fromJson throw instead of storing null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "idNgc")

    /**
     * Serves catalogId, commonName, simbadType and category, all of which keep an explicit JSON
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "catalogId")

    /**
     * Shared by the ra and de keys; magnitude uses the boxed variant below because it may be null.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "rightAscension")

    private val nullableMosaicEllipseAdapter: JsonAdapter<MosaicEllipse?> =
        moshi.adapter(MosaicEllipse::class.java, emptySet(), "ellipse")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "magnitude")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasPath")

    /**
     * Resolved on the first read that lacks one of the five tracked keys and reused afterwards;
     * volatile so a value cached by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<MosaicCatalog>? = null

    /**
     * Capacity 35 is the exact result length: 21 characters of prefix, 13 of class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("MosaicCatalog").append(')') }

    override fun fromJson(reader: JsonReader): MosaicCatalog {
        var idNgc: String? = null
        var idIC: String? = null
        var catalogId: String? = null
        var commonName: String? = null
        // Starts at 0.0 rather than null because the reflective path passes it to a primitive
        // double parameter; if the key is absent, the set mask bit makes the constructor use its
        // default instead.
        var rightAscension: Double? = 0.0
        var declination: Double? = 0.0
        var ellipse: MosaicEllipse? = null
        var magnitude: Double? = null
        var simbadType: String? = null
        var category: String? = null
        // Same placeholder reasoning, for the primitive boolean parameter.
        var hasPath: Boolean? = false
        // All bits start set; each tracked field clears the bit at its constructor position: bit 0
        // idNgc, bit 1 idIC, bit 4 ra, bit 5 de, bit 10 hasPath.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Name and value are both consumed so the reader stays aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    idNgc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idNgc", "idNgc", reader)
                    // The bit is cleared only after a non-null value is stored, so a cleared bit
                    // guarantees the later cast to String succeeds.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    idIC = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idIC", "idIc", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                // Nullable fields accept an explicit JSON null and never touch the mask.
                2 -> catalogId = nullableStringAdapter.fromJson(reader)
                3 -> commonName = nullableStringAdapter.fromJson(reader)
                4 -> {
                    rightAscension = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rightAscension", "ra", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    declination = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("declination", "de", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> ellipse = nullableMosaicEllipseAdapter.fromJson(reader)
                7 -> magnitude = nullableDoubleAdapter.fromJson(reader)
                8 -> simbadType = nullableStringAdapter.fromJson(reader)
                9 -> category = nullableStringAdapter.fromJson(reader)
                10 -> {
                    hasPath = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasPath", "hasPath", reader)
                    mask = mask and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffbcc is -1 with bits 0, 1, 4, 5 and 10 cleared, meaning all five tracked keys
        // arrived; an object lacking only hasPath leaves bit 10 set, gives 0xffffffcc and takes
        // the reflective branch.
        return if (mask == 0xfffffbcc.toInt()) {
            MosaicCatalog(
                idNgc = idNgc as String,
                idIC = idIC as String,
                catalogId = catalogId,
                commonName = commonName,
                rightAscension = rightAscension!!,
                declination = declination!!,
                ellipse = ellipse,
                magnitude = magnitude,
                simbadType = simbadType,
                category = category,
                hasPath = hasPath!!
            )
        } else {
            // Parameter types mirror the primary constructor in order, followed by the int mask
            // and marker type of Kotlin's defaults constructor; this list must stay in step with
            // MosaicCatalog's parameters.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: MosaicCatalog::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, MosaicEllipse::class.java, Double::class.javaObjectType, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // The mask is passed as built, so a still-set bit for idNgc, idIC, ra, de or hasPath
            // makes the constructor use that parameter's default rather than the placeholder; the
            // trailing null fills the marker slot.
            localConstructor.newInstance(
                idNgc,
                idIC,
                catalogId,
                commonName,
                rightAscension,
                declination,
                ellipse,
                magnitude,
                simbadType,
                category,
                hasPath,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MosaicCatalog?) {
        // Null is refused here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys use the same spellings fromJson matches, so output read back by this adapter has
        // all five tracked keys and takes the direct constructor path.
        writer.beginObject()
        writer.name("idNgc")
        stringAdapter.toJson(writer, value_.idNgc)
        writer.name("idIc")
        stringAdapter.toJson(writer, value_.idIC)
        writer.name("catalogId")
        nullableStringAdapter.toJson(writer, value_.catalogId)
        writer.name("commonName")
        nullableStringAdapter.toJson(writer, value_.commonName)
        writer.name("ra")
        doubleAdapter.toJson(writer, value_.rightAscension)
        writer.name("de")
        doubleAdapter.toJson(writer, value_.declination)
        writer.name("ellipse")
        nullableMosaicEllipseAdapter.toJson(writer, value_.ellipse)
        writer.name("magnitude")
        nullableDoubleAdapter.toJson(writer, value_.magnitude)
        writer.name("simbadType")
        nullableStringAdapter.toJson(writer, value_.simbadType)
        writer.name("category")
        nullableStringAdapter.toJson(writer, value_.category)
        writer.name("hasPath")
        booleanAdapter.toJson(writer, value_.hasPath)
        writer.endObject()
    }
}
