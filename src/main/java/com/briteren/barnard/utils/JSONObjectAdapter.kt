/*
 * Lets Moshi read a JSON object value into an org.json JSONObject and write one back.
 */
package com.briteren.barnard.utils

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject

/**
 * Adapter class for handling custom JSONObject fields
 */
class JSONObjectAdapter {
    @FromJson
    fun fromJson(reader: JsonReader): JSONObject? =
        when (val value = reader.readJsonValue()) {
            is Map<*, *> -> try {
                JSONObject(value)
            } catch (e: JSONException) {
                // A map that org.json rejects yields null rather than failing the whole parse.
                null
            }
            else -> null
        }

    @ToJson
    fun toJson(writer: JsonWriter, value: JSONObject?) {
        value?.let {
            // Writing a buffer emits the object's text as raw JSON, not as a quoted string.
            writer.value(Buffer().writeUtf8(it.toString()))
        }
    }
}
