package com.briteren.core.process.initDataSource.assetsDatas

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The version stamp of the shipped catalog assets. */
@JsonClass(generateAdapter = true)
data class CatalogVersionAsset(
    @Json(name = "version") val version: Int
)
