/*
 * Stores a whole list of MosaicDatabasePath in one JSON text column using Moshi and reads it back
 * as a list. A null column gives a null list, and a null list gives a null column.
 */
package com.briteren.catalog.data.converters

import androidx.room.TypeConverter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.briteren.catalog.data.entities.subs.MosaicDatabasePath
import java.lang.reflect.Type

class PathsConverters {

    private val moshi: Moshi = Moshi.Builder().build()

    @TypeConverter
    fun jsonToModel(value: String?): List<MosaicDatabasePath>? {
        return if (value == null) null
        else {
            // The element type is spelled out because List's type argument is erased at runtime,
            // and Moshi needs it to build an adapter that reads and writes the path objects inside
            // the array.
            val type: Type = Types.newParameterizedType(List::class.java, MosaicDatabasePath::class.java)
            val adapter: JsonAdapter<List<MosaicDatabasePath>> = moshi.adapter(type)
            adapter.fromJson(value)
        }
    }

    @TypeConverter
    fun modelToJson(models: List<MosaicDatabasePath>?): String? {
        return if (models == null) null
        else {
            val type: Type = Types.newParameterizedType(List::class.java, MosaicDatabasePath::class.java)
            val adapter: JsonAdapter<List<MosaicDatabasePath>> = moshi.adapter(type)
            adapter.toJson(models)
        }
    }
}
