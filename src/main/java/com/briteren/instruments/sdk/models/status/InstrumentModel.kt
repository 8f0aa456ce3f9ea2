package com.briteren.instruments.sdk.models.status

/**
 * Model reported by the instrument in its status ("model" key); names are the JSON values.
 */
enum class InstrumentModel {
    stellina,
    vespera,
    vespera1ed,
    vespera2,
    vesperapro;

    /**
     * Settings the instrument settings screen offers for this model, in display order: dark
     * frames and dithering exist on the Vespera family only; full resolution and 5 GHz Wi-Fi need
     * the larger sensor and the newer Wi-Fi board of the second generation.
     */
    val activeSettings: List<InstrumentModelSettings>
        get() = when (this) {
            stellina -> listOf(
                InstrumentModelSettings.LIVE_FOCUS,
                InstrumentModelSettings.HDR_BACKGROUND,
            )
            vespera, vespera1ed -> listOf(
                InstrumentModelSettings.LIVE_FOCUS,
                InstrumentModelSettings.HDR_BACKGROUND,
                InstrumentModelSettings.DARKS,
                InstrumentModelSettings.DITHERING,
            )
            vespera2, vesperapro -> listOf(
                InstrumentModelSettings.LIVE_FOCUS,
                InstrumentModelSettings.FULL_RESOLUTION,
                InstrumentModelSettings.HDR_BACKGROUND,
                InstrumentModelSettings.DARKS,
                InstrumentModelSettings.DITHERING,
                InstrumentModelSettings.WIFI_5GHZ,
            )
        }
}
