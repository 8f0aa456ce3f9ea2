package com.briteren.core.process.initDataSource.assetsDatas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The version stamp of the shipped mosaic assets. */
@JsonClass(generateAdapter = true)
data class MosaicCatalogVersionAsset(
    @Json(name = "version") val version: Int
)
