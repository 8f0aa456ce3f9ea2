/*
 * Maps JSON strings to enum constants by exact name, returning a fixed default instead of failing
 * on unknown names. fromJson calls the subclass's flagError with true on each fallback, and toJson
 * writes the name or null.
 */
package com.briteren.instruments.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Moshi json adapter for enums with fallback value feature
 */
abstract class SafeEnumJsonAdapter<T : Enum<T>>(
    private val enumType: Class<T>,
    private val defaultValue: T
) : JsonAdapter<T>() {

    /**
     * Lookup is case-sensitive: "red" misses RED.
     */
    private val constants: Map<String, T> =
        enumType.enumConstants.associateBy { it.name }

    abstract fun flagError(value: Boolean)

    override fun fromJson(reader: JsonReader): T? {
        val name = reader.nextString()
        val constant = constants[name]
        return if (constant != null) {
            constant
        } else {
            flagError(true)
            defaultValue
        }
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        writer.value(value?.name)
    }
}
