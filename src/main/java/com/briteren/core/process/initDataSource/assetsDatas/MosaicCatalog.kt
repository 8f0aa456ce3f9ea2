package com.briteren.core.process.initDataSource.assetsDatas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *
 * {
 *    "idNgc":"NGC 1488",
 *    "idIc":"",
 *    "catalogId":"NGC 1488",
 *    "commonName":"",
 *    "ra":4.08864599029229,
 *    "de":35.5589545683731,
 *    "ellipse":null,
 *    "magnitude":11.9,
 *    "simbadType":"GlCl",
 *    "category":"starCluster"
 *  }
 */

@JsonClass(generateAdapter = true)
data class MosaicCatalog(
    @Json(name = "idNgc") val idNgc: String = "",
    @Json(name = "idIc") val idIC: String = "",
    @Json(name = "catalogId") val catalogId: String?,
    @Json(name = "commonName") val commonName: String?,
    @Json(name = "ra") val rightAscension: Double = Double.NaN,
    @Json(name = "de") val declination: Double = Double.NaN,
    @Json(name = "ellipse") val ellipse: MosaicEllipse?,
    @Json(name = "magnitude") val magnitude: Double?,
    @Json(name = "simbadType") val simbadType: String?,
    @Json(name = "category") val category: String?,
    @Json(name = "hasPath") val hasPath: Boolean = false
)
