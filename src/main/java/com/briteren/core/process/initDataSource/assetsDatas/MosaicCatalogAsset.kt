/*
 * Holds one catalog record as it is read from a JSON asset, with defaults for keys that may be
 * missing, and turns it into the database entity. Reading it goes through the paired adapter,
 * which fills in these defaults when a key is absent.
 */
package com.briteren.core.process.initDataSource.assetsDatas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.briteren.catalog.data.entities.MosaicCatalogEntity
import com.briteren.catalog.data.entities.subs.MosaicDatabaseEllipse

/**
 * With generateAdapter set, Moshi reads and writes this class through
 * MosaicCatalogAssetJsonAdapter rather than by reflection over its fields.
 */
@JsonClass(generateAdapter = true)
data class MosaicCatalogAsset (
    @Json(name = "idNgc") val idNgc: String = "",
    @Json(name = "idIc") val idIC: String = "",
    @Json(name = "catalogId") val catalogId: String? = null,
    @Json(name = "commonName") val commonName: String?,
    @Json(name = "ra") val rightAscension: Double? = Double.NaN,
    @Json(name = "de")val declination: Double? = Double.NaN,
    @Json(name = "ellipse") val ellipse: MosaicEllipse?,
    @Json(name = "simbadType") val simbadType: String?,
    @Json(name = "magnitude") val magnitude: Double?,
    @Json(name = "category") val category: String?,
    @Json(name = "excludeReason") val excludeReason: String?,
    @Json(name = "hasPath") val hasPath: Boolean = false
    )
	{
	/**
	 * A null catalogId becomes an empty string, and a null coordinate becomes 0.0. A key that was
	 * missing instead keeps its NaN default. The ellipse's a and b go to x and y.
	 */
	fun toEntity() = MosaicCatalogEntity(
		idNgc = idNgc,
		idIC = idIC,
		catalogId = catalogId.orEmpty(),
		commonName = commonName,
		rightAscension = rightAscension ?: 0.0,
		declination = declination ?: 0.0,
		simbadType = simbadType,
		ellipse = ellipse?.let { MosaicDatabaseEllipse(x = it.a, y = it.b, angle = it.angle)},
		category = category,
		magnitude = magnitude,
		hasPath = hasPath
	)
}
