/*
 * Wraps the adapter Moshi would otherwise use for classes marked @DefaultIfMalformed; for any
 * other class the factory returns null and Moshi tries the next factory.
 */
package com.briteren.instruments.sdk.dependencies

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import timber.log.Timber

/**
 * For a class marked @DefaultIfMalformed, a value whose content does not fit the class reads as
 * null instead of failing the whole document.
 */
class DefaultIfMalformedFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val rawType = Types.getRawType(type)
        if (!rawType.isAnnotationPresent(DefaultIfMalformed::class.java)) return null
        // nextAdapter skips this factory, so the delegate is the ordinary adapter and no wrapping
        // repeats.
        val delegate = moshi.nextAdapter<Any>(this, type, annotations)
        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? {
                // The whole value is read first, so the reader moves past it even when decoding
                // fails and the rest of the document still parses.
                val value = reader.readJsonValue()
                return try {
                    delegate.fromJsonValue(value)
                } catch (e: JsonDataException) {
                    Timber.w("${rawType.simpleName} malformed: ${e.message}")
                    null
                }
            }

            // Writing goes to the delegate unchanged.
            override fun toJson(writer: JsonWriter, value: Any?) = delegate.toJson(writer, value)
        }
    }
}
