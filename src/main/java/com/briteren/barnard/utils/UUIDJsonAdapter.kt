/*
 * Moshi adapter that writes UUIDs as their standard string form and parses them back with
 * UUID.fromString.
 */
package com.briteren.barnard.utils

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.UUID

class UUIDJsonAdapter {
    @ToJson
    fun toJson(value: UUID?): String? {
        return value?.toString()
    }

    @FromJson
    fun fromJson(input: String): UUID {
        return UUID.fromString(input)
    }
}
