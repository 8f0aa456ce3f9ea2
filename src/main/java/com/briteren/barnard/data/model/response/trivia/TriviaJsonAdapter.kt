/*
 * Reads and writes Trivia JSON by hand, one key at a time, through three shared delegate adapters
 * taken from the supplied Moshi. fromJson collects each known key into a local variable and checks
 * the required fields only after the whole object is consumed. toJson always emits all seven keys
 * in a fixed order.
 */
package com.briteren.barnard.data.model.response.trivia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TriviaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Trivia>() {

    /**
     * Position in this list is the index selectName returns, so the branches 0 to 6 in fromJson
     * must follow this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "themes", "constellations",
        "categories", "subcategories", "objectIds", "keywords")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    /**
     * Same List<String> type as the nullable adapter below; non-nullness is enforced by the throws
     * in fromJson, not by this adapter.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "themes")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "constellations")


    /**
     * Capacity 28 is the exact length of "GeneratedJsonAdapter(Trivia)": 21 + 6 + 1 characters.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Trivia").append(')')
    }

    /**
     * Each local stays null until its key appears; a repeated key overwrites the earlier value, so
     * the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): Trivia {
        var id: String? = null
        var themes: List<String>? = null
        var constellations: List<String>? = null
        var categories: List<String>? = null
        var subcategories: List<String>? = null
        var objectIds: List<String>? = null
        var keywords: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for id fails here with unexpectedNull, while a missing
                    // id fails later with missingProperty.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }
                1 -> {
                    themes = listOfStringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("themes", "themes", reader)
                }
                2 -> {
                    // For the optional lists an explicit null and an absent key both end up as
                    // null in the Trivia.
                    constellations = nullableListOfStringAdapter.fromJson(reader)
                }
                3 -> {
                    categories = nullableListOfStringAdapter.fromJson(reader)
                }
                4 -> {
                    subcategories = nullableListOfStringAdapter.fromJson(reader)
                }
                5 -> {
                    objectIds = nullableListOfStringAdapter.fromJson(reader)
                }
                6 -> {
                    keywords = nullableListOfStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object must be closed before construction so the reader is positioned after it for
        // any enclosing parse.
        reader.endObject()
        // Required fields are checked only here, so a missing id is reported even if themes is
        // also missing, because id is evaluated first.
        return Trivia(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            themes = themes ?: throw Util.missingProperty("themes", "themes", reader),
            constellations = constellations,
            categories = categories,
            subCategories = subcategories,
            objectIds = objectIds,
            keywords = keywords
        )
    }

    override fun toJson(writer: JsonWriter, value_: Trivia?) {
        // Null is rejected here; callers needing nullable values must wrap the adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("themes")
        listOfStringAdapter.toJson(writer, value_.themes)
        writer.name("constellations")
        // Null optional lists are passed straight to the delegate, so whether the key appears with
        // null depends on the writer's null handling.
        nullableListOfStringAdapter.toJson(writer, value_.constellations)
        writer.name("categories")
        nullableListOfStringAdapter.toJson(writer, value_.categories)
        writer.name("subcategories")
        nullableListOfStringAdapter.toJson(writer, value_.subCategories)
        writer.name("objectIds")
        nullableListOfStringAdapter.toJson(writer, value_.objectIds)
        writer.name("keywords")
        nullableListOfStringAdapter.toJson(writer, value_.keywords)
        writer.endObject()
    }

}
