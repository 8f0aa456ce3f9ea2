/*
 * Pairs an instrument setting descriptor with its current value for the companion UI. Setting is a
 * sealed family of singleton descriptors, each holding three string resource ids plus open hooks
 * whose defaults describe a plain toggle. toInstrumentSetting wraps a descriptor and a value of
 * the matching type. HDR_BACKGROUND leads to ALGO_HDR_BACKGROUND through getSubSetting, and that
 * descriptor lists its choices as SubSetting entries carrying StellinaSettings.BalensMode values.
 */
package com.briteren.barnard.ui.companion

import com.briteren.barnard.R
import com.briteren.instruments.sdk.models.status.StellinaSettings

data class InstrumentSettings<T>(val setting: Setting<T>, val value: T) {

    /**
     * These are resource ids copied from the descriptor, not resolved text; being declared in the
     * body, they take no part in the data class equals, hashCode or copy.
     */
    val title = setting.title
    val description = setting.description

    /**
     * Each subclass is a data object, so there is one instance per setting and when branches over
     * the sealed type can be exhaustive.
     */
    sealed class Setting<T>(val title: Int, val configOn: Int, val description: Int) {
        /**
         * The shared type parameter ties the value to the setting, so
         * DARK_MODE.toInstrumentSetting(true) yields InstrumentSettings<Boolean>.
         */
        fun toInstrumentSetting(value: T): InstrumentSettings<T> = InstrumentSettings(this, value)
        open fun warningOnActivation(): Boolean = false
        open fun hasSubSettings(): Boolean = false
        /**
         * The result is star-projected, so a caller must know the concrete setting to know its
         * value type.
         */
        open fun getSubSetting(): Setting<*>? = null
        open fun getOptions(): List<SubSetting<*>> = emptyList()

        data object DARK_MODE :
            Setting<Boolean>(
                title = R.string.instrumentSettings_enableDarkUsage,
                configOn = R.string.instrument_darkUsageEnabled,
                description = R.string.instrumentSettings_enableDarkUsageDescription
            )

        data object DITHERING :
            Setting<Boolean>(
                title = R.string.instrumentSettings_enableDithering,
                configOn = R.string.instrument_ditheringEnabled,
                description = R.string.instrumentSettings_enableDitheringDescription,
            )

        data object FULL_RESOLUTION :
            Setting<Boolean>(
                title = R.string.parameters_enableFullResolution,
                configOn = R.string.instrument_fullResolutionEnabled,
                description = R.string.parameters_enableFullResolutionDescription
            )

        data object LIVE_FOCUS :
            Setting<Boolean>(
                title = R.string.parameters_enableLiveFocus,
                configOn = R.string.instrument_liveFocusEnabled,
                description = R.string.parameters_enableLiveFocusDescription
            )

        data object WIFI_5GHZ :
            Setting<Boolean>(
                title = R.string.instrumentSettings_enable5Ghz,
                configOn = R.string.instrument_wifi5GhzEnabled,
                description = R.string.instrumentSettings_enable5GhzDescription,
            ) {
            // Of the descriptors shown, only this one reports a warning on activation.
            override fun warningOnActivation() = true
        }

        data object HDR_BACKGROUND :
            Setting<Boolean>(
                title = R.string.instrumentSettings_enableHdrBackground,
                configOn = R.string.instrument_hdrBackgroundEnabled,
                description = R.string.instrumentSettings_enableHdrBackgroundDescription
            ) {
            /**
             * This override and getSubSetting below go together, so hasSubSettings stays true
             * exactly when a sub-setting is returned.
             */
            override fun hasSubSettings(): Boolean = true

            override fun getSubSetting(): Setting<*>? = ALGO_HDR_BACKGROUND
        }

        // Only reachable as a sub-setting, so it has no title, config key or description of its own
        data object ALGO_HDR_BACKGROUND : Setting<String>(0, 0, 0) {
            /**
             * A fresh list is built on each call, and the order of the adds is the order of the
             * options: OLD, SOFT, RECOMMENDED, then HARD.
             */
            override fun getOptions(): List<SubSetting<*>> = mutableListOf<SubSetting<*>>().apply {
                add(
                    SubSetting(
                        title = R.string.instrumentSettings_hdrBackgroundAlgo_old,
                        description = R.string.instrumentSettings_hdrBackgroundAlgo_oldDescription,
                        value = StellinaSettings.BalensMode.OLD
                    )
                )

                add(
                    SubSetting(
                        title = R.string.instrumentSettings_hdrBackgroundAlgo_soft,
                        description = R.string.instrumentSettings_hdrBackgroundAlgo_softDescription,
                        value = StellinaSettings.BalensMode.SOFT
                    )
                )

                add(
                    SubSetting(
                        title = R.string.instrumentSettings_hdrBackgroundAlgo_recommended,
                        description = R.string.instrumentSettings_hdrBackgroundAlgo_recommendedDescription,
                        value = StellinaSettings.BalensMode.RECOMMENDED
                    )
                )

                add(
                    SubSetting(
                        title = R.string.instrumentSettings_hdrBackgroundAlgo_hard,
                        description = R.string.instrumentSettings_hdrBackgroundAlgo_hardDescription,
                        value = StellinaSettings.BalensMode.HARD
                    )
                )
            }
        }
    }

    /**
     * One selectable choice: title and description are string resource ids, and value is what
     * choosing it stands for.
     */
    data class SubSetting<T>(val title: Int, val description: Int, val value: T)
}
