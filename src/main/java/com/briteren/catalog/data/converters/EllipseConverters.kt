/*
 * Lets Room store a MosaicDatabaseEllipse in a single column as JSON text, built and parsed with
 * Moshi, and passes null through unchanged in both directions.
 */
package com.briteren.catalog.data.converters

import androidx.room.TypeConverter
import com.squareup.moshi.Moshi
import com.briteren.catalog.data.entities.subs.MosaicDatabaseEllipse

class EllipseConverters {
    private val moshi: Moshi = Moshi.Builder().build()

    @TypeConverter
    fun jsonToModel(value: String?): MosaicDatabaseEllipse? {
        return if (value == null) null else moshi.adapter(MosaicDatabaseEllipse::class.java).fromJson(value)
    }

    @TypeConverter
    fun modelToJson(model: MosaicDatabaseEllipse?): String? {
        return if (model == null) null else moshi.adapter(MosaicDatabaseEllipse::class.java).toJson(model)
    }
}
