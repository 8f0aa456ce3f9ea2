/*
 * Maps a MosaicEllipse to a JSON object with keys a, b and r and back, r carrying the angle
 * property. fromJson gathers the three doubles in any order and skips other keys. It builds the
 * object only after the whole JSON object is consumed, failing if any of the three is absent or
 * null. toJson writes the keys in the order a, b, r.
 */
package com.briteren.core.process.initDataSource.assetsDatas

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MosaicEllipseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MosaicEllipse>() {
    /**
     * Indexes a=0, b=1, r=2 must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("a", "b", "r")

    /**
     * One primitive double adapter serves all three keys.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
        emptySet(), "a")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("MosaicEllipse").append(')') }

    override
    fun fromJson(reader: JsonReader): MosaicEllipse {
        // Null marks a key not yet seen; the class has no defaults here, so each must be filled
        // before construction, and a repeated key keeps its last value.
        var a: Double? = null
        var b: Double? = null
        var angle: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    a = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("a", "a",
                        reader)
                }
                1 -> {
                    b = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("b", "b",
                        reader)
                }
                2 -> {
                    angle = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("angle",
                        "r", reader)
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in the order a, b, angle, so an object holding only r reports a
        // as missing.
        return MosaicEllipse(
            a = a ?: throw Util.missingProperty("a", "a", reader),
            b = b ?: throw Util.missingProperty("b", "b", reader),
            angle = angle ?: throw Util.missingProperty("angle", "r", reader)
        )
    }

    /**
     * Null is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: MosaicEllipse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("a")
        doubleAdapter.toJson(writer, value_.a)
        writer.name("b")
        doubleAdapter.toJson(writer, value_.b)
        writer.name("r")
        doubleAdapter.toJson(writer, value_.angle)
        writer.endObject()
    }
}
