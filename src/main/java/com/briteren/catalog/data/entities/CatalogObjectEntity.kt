/*
 * Defines the row shape of CATALOG_OBJECTS. The catalog queries also return this type, matching
 * their selected column names to these properties.
 */
package com.briteren.catalog.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.briteren.catalog.data.entities.subs.CatalogObjectType

/**
 * id is the primary key, so a REPLACE insert overwrites the whole row for a repeated id. Besides
 * id, only category and duration are declared non-nullable.
 */
@Entity(tableName = "CATALOG_OBJECTS")
data class CatalogObjectEntity(
    @PrimaryKey val id: String,
    val idMessier: String?,
    val idNgc: String?,
    val idIC: String?,
    val type: CatalogObjectType?,
    var nameEn: String?,
    var nameFr: String?,
    var shortTitleEn: String?,
    var shortTitleFr: String?,
    val constellation: String?,
    val category: String,
    val appVersion: String?,
    var grade: Double?,
    val rightAscension: Double?,
    val declination: Double?,
    val duration: Int,
    val orientation: Double?,
    val magnitude: Double?,
    val apparentSize: Float?,
    val realSize: Float?,
    val realSizeUnit: String?,
    val distance: Float?,
    val distanceUnit: String?,
    val discoveredBy: String?,
    val discoveredIn: String?,
    val gravity : Boolean?
)
