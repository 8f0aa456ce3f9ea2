/*
 * Converts OrionAccessory objects to and from JSON objects using Moshi's streaming reader and
 * writer. The constructor looks up one delegate adapter per value kind from the given Moshi, and
 * both directions send each field through them. fromJson gathers fields into nullable locals while
 * scanning keys in any order, then builds the object after the JSON object closes, so required
 * fields are checked twice: on an explicit null and on absence. toJson writes all eleven keys in a
 * fixed order.
 */
package com.briteren.barnard.data.api.model.store

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.util.Date

class OrionAccessoryJsonAdapter(moshi: Moshi): JsonAdapter<OrionAccessory>() {
    /**
     * The key order here defines the indexes selectName returns, and the when branches in fromJson
     * match those numbers; reordering or inserting a key without renumbering the branches would
     * put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "language",
        "instrument",
        "title",
        "type",
        "subtitle",
        "promotion",
        "link",
        "in_stock",
        "image_updated_at",
        "updated_at"
    )
    /**
     * One string adapter serves all five required string fields; the trailing name only labels
     * lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")
    private val nullableOrionPromotionAdapter: JsonAdapter<OrionPromotion?> = moshi.adapter(OrionPromotion::class.java, emptySet(), "promotion")
    /**
     * Looked up for the primitive boolean type, matching the non-null inStock property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "inStock")
    /**
     * Moshi has no built-in Date adapter, so the Moshi passed in must already provide one or this
     * lookup fails during construction; both timestamps share it.
     */
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "imageUpdatedAt")

    override fun toString(): String =
        buildString(36) {
        append("GeneratedJsonAdapter(").append("OrionAccessory").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): OrionAccessory {
        // Null in these locals means the key has not been seen yet.
        var id: String? = null
        var language: String? = null
        var instrument: String? = null
        var title: String? = null
        var type: String? = null
        var description: String? = null
        var promotion: OrionPromotion? = null
        var link: String? = null
        var inStock: Boolean? = null
        var imageUpdatedAt: Date? = null
        var updatedAt: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns a key's index in options or -1 for an unknown key; a repeated key
            // overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here, while an absent one fails
                // later when the object is built.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language", "language", reader)
                2 -> instrument = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("instrument", "instrument", reader)
                3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                4 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                // For nullable fields an absent key and an explicit null both leave the value
                // null.
                5 -> description = nullableStringAdapter.fromJson(reader)
                6 -> promotion = nullableOrionPromotionAdapter.fromJson(reader)
                7 -> link = nullableStringAdapter.fromJson(reader)
                8 -> inStock = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inStock", "in_stock", reader)
                9 -> imageUpdatedAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUpdatedAt", "image_updated_at", reader)
                10 -> updatedAt = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt", "updated_at", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // For example, input lacking updated_at but otherwise complete reads through and then
        // throws missingProperty naming updatedAt and updated_at.
        return OrionAccessory(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            language = language ?: throw Util.missingProperty("language", "language", reader),
            instrument = instrument ?: throw Util.missingProperty("instrument", "instrument", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            description = description,
            promotion = promotion,
            link = link,
            inStock = inStock ?: throw Util.missingProperty("inStock", "in_stock", reader),
            imageUpdatedAt = imageUpdatedAt ?: throw Util.missingProperty("imageUpdatedAt", "image_updated_at", reader),
            updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: OrionAccessory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.name("instrument")
        stringAdapter.toJson(writer, value_.instrument)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        // Description goes back out under subtitle, the key it was read from, so a round trip
        // keeps the key names.
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("promotion")
        nullableOrionPromotionAdapter.toJson(writer, value_.promotion)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.name("in_stock")
        booleanAdapter.toJson(writer, value_.inStock)
        writer.name("image_updated_at")
        dateAdapter.toJson(writer, value_.imageUpdatedAt)
        writer.name("updated_at")
        dateAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }
}
