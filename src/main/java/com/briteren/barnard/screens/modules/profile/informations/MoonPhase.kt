package com.briteren.barnard.screens.modules.profile.informations

import androidx.annotation.StringRes
import com.briteren.barnard.R

/**
 * The phases of the Moon in their order through a lunation.
 */
enum class MoonPhase(@StringRes val nameRes: Int) {
    NEW_MOON(R.string.moon_newMoon),
    WAXING_CRESCENT(R.string.moon_waxingCrescent),
    FIRST_QUARTER(R.string.moon_firstQuarter),
    WAXING_GIBBOUS(R.string.moon_waxingGibbous),
    FULL_MOON(R.string.moon_fullMoon),
    WANING_GIBBOUS(R.string.moon_waningGibbous),
    LAST_QUARTER(R.string.moon_lastQuarter),
    WANING_CRESCENT(R.string.moon_waningCrescent);

    companion object {
        /**
         * From the code of the next principal phase given by AAPlus.getNextMoonPhase (1 new moon,
         * 2 first quarter, 3 full moon, 4 last quarter): the Moon is then in the phase just before
         * it, so 3 gives WAXING_GIBBOUS. Any other code gives NEW_MOON.
         */
        fun getMoonPhase(nextPhase: Int): MoonPhase = when (nextPhase) {
            1 -> WANING_CRESCENT
            2 -> WAXING_CRESCENT
            3 -> WAXING_GIBBOUS
            4 -> WANING_GIBBOUS
            else -> NEW_MOON
        }
    }
}
