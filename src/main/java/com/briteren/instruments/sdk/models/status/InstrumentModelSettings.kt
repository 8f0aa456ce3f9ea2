package com.briteren.instruments.sdk.models.status

/**
 * Settings that a model offers in the instrument settings screen.
 */
enum class InstrumentModelSettings {
    LIVE_FOCUS,
    FULL_RESOLUTION,
    HDR_BACKGROUND,
    DARKS,
    WIFI_5GHZ,
    DITHERING
}
