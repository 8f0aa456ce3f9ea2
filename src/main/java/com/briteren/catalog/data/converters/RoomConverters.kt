/*
 * Maps Date to epoch milliseconds and back, and string lists to JSON array text and back, so Room
 * can keep each in a single column.
 */
package com.briteren.catalog.data.converters

import androidx.room.TypeConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

class RoomConverters {
    private val moshi: Moshi = Moshi.Builder().build()

    @TypeConverter
    fun fromTimestamp(value: Long?) = value?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?) = date?.time

    /**
     * Unlike the other converters here, this one accepts only a non-null column value, and toJson
     * below always returns a String.
     */
    @TypeConverter
    fun toStringList(json: String): List<String>? {
        val type = Types.newParameterizedType(List::class.java, String::class.java)
        val jsonAdapter = moshi.adapter<List<String>>(type)
        return jsonAdapter.fromJson(json)
    }


    @TypeConverter
    fun toJson(list: List<String>?): String {
        val type = Types.newParameterizedType(List::class.java, String::class.java)
        val jsonAdapter = moshi.adapter<List<String>>(type)
        return jsonAdapter.toJson(list)
    }

}
