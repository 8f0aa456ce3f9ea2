/*
 * Holds one catalog object row: NGC and IC identifiers, sky position, optional type, ellipse,
 * category and magnitude, plus a hasPath flag; id defaults to null until set.
 */
package com.briteren.catalog.data.entities

import com.briteren.catalog.data.entities.subs.MosaicDatabaseEllipse

data class MosaicCatalogEntity(
    val id: Long? = null,
    val catalogId: String,
    val idNgc: String,
    val idIC: String,
    val commonName: String?,
    val rightAscension: Double,
    val declination: Double,
    val simbadType: String?,
    val ellipse:MosaicDatabaseEllipse?,
    val category:String?,
    val magnitude:Double?,
    val hasPath:Boolean
)
