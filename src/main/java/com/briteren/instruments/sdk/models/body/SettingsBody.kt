package com.briteren.instruments.sdk.models.body

import com.squareup.moshi.JsonClass
import com.briteren.instruments.sdk.models.status.StellinaSettings

// telescope params
@JsonClass(generateAdapter = true)
data class SettingsBody(
    val usbFileTypes: List<String>?,
    val storageFileCategories: List<String>?,
    var telescopeName: String?,
    val enableLiveFocus: Boolean?,
    val enableFullResolution: Boolean?,
    val enableHdrBackground: Boolean?,
    val enableDarkUsage: Boolean?,
    val enableDithering: Boolean?,
    val algoHdrBackground: StellinaSettings.BalensMode?
)
