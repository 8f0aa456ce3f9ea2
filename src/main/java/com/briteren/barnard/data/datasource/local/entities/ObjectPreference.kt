/*
 * Room entity for a favourite flag; objectId alone is the key, so two users with the same object
 * id share one row.
 */
package com.briteren.barnard.data.datasource.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.squareup.moshi.Json

@Entity(tableName = "Object_preference")
data class ObjectPreference(
    @Json(name = "profile")
    val userId: Int,
    @PrimaryKey
    @Json(name = "object")
    val objectId: String,
    @Json(name = "is_favorite")
    var favorite: Boolean,
    var synced: Boolean?
)
