/*
 * Holds the instrument settings and builds the body that sends a change of them.
 * generateSettingsBody uses the instrument's firmware version to choose which field the chosen
 * storage categories go to. It also matches the free algoHdrBackground string against the
 * BalensMode constants, and the other flags pass through unchanged. Enum categories are sent by
 * their names.
 */
package com.briteren.instruments.sdk.models.status

import com.squareup.moshi.JsonClass
import com.briteren.instruments.sdk.models.body.SettingsBody
import com.briteren.instruments.sdk.models.instrument.Instrument
import com.briteren.instruments.utils.StellinaFeaturesVersion

/**
 * Instrument settings as the status reports them; also used to send a change, where null fields
 * are left as they are.
 */
@JsonClass(generateAdapter = true)
data class StellinaSettings(
    val usbFileTypes: List<StellinaStorageFileCategory>? = null,
    val storageFileCategories: List<StellinaStorageFileCategory>? = null,
    var telescopeName: String? = null,
    val enableLiveFocus: Boolean? = null,
    val enableFullResolution: Boolean? = null,
    val enableHdrBackground: Boolean? = null,
    val enableDarkUsage: Boolean? = null,
    val enableDithering: Boolean? = null,
    val algoHdrBackground: String? = null,
) {
    enum class StellinaStorageFileCategory {
        TIFF,
        RAW,
        OUTPUT,
        DIRECT,
        DEBUG
    }

    /**
     * The accepted algoHdrBackground values, matched case-sensitively; any other string sends
     * null.
     */
    enum class BalensMode {
        SOFT,
        RECOMMENDED,
        OLD,
        HARD
    }

    /**
     * Instruments before the storage update know only usbFileTypes, so the chosen categories go
     * there for them.
     */
    internal fun generateSettingsBody(instrument: Instrument?): SettingsBody {
        // True only when the instrument and its status are known and versionNumber is strictly
        // above the storageUpdate threshold; a null instrument or status counts as older firmware.
        val storageUpdate = instrument?.status?.let { it.versionNumber > StellinaFeaturesVersion.storageUpdate } == true
        // Null when no categories are set, so neither storage field receives them.
        val categories = storageFileCategories?.map { it.name }
        // An explicit usbFileTypes is always sent. Without it, the categories go to usbFileTypes
        // on older firmware and to storageFileCategories on newer firmware. Example: categories
        // [TIFF, RAW], no usbFileTypes, version above the threshold gives usbFileTypes null and
        // storageFileCategories ["TIFF","RAW"]. At or below the threshold it gives usbFileTypes
        // ["TIFF","RAW"] and storageFileCategories null.
        return SettingsBody(
            usbFileTypes = usbFileTypes?.map { it.name } ?: if (storageUpdate) null else categories,
            storageFileCategories = if (storageUpdate) categories else null,
            telescopeName = telescopeName,
            enableLiveFocus = enableLiveFocus,
            enableFullResolution = enableFullResolution,
            enableHdrBackground = enableHdrBackground,
            enableDarkUsage = enableDarkUsage,
            enableDithering = enableDithering,
            algoHdrBackground = algoHdrBackground?.let { value -> BalensMode.values().firstOrNull { it.name == value } },
        )
    }
}
