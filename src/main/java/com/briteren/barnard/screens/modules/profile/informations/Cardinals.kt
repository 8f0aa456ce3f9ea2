package com.briteren.barnard.screens.modules.profile.informations

import androidx.annotation.StringRes
import com.briteren.barnard.R
import kotlin.math.round

/**
 * The eight compass points, each covering 45 degrees centred on its direction.
 */
enum class Cardinals(@StringRes val fullNameRes: Int) {
    NORTH(R.string.cardinal_north),
    NORTH_EAST(R.string.cardinal_northEast),
    EAST(R.string.cardinal_east),
    SOUTH_EAST(R.string.cardinal_southEast),
    SOUTH(R.string.cardinal_south),
    SOUTH_WEST(R.string.cardinal_southWest),
    WEST(R.string.cardinal_west),
    NORTH_WEST(R.string.cardinal_northWest);

    companion object {
        /** Azimuth in degrees from north through east; 350 gives NORTH, 100 gives EAST. */
        fun getFromAzimuth(azimuth: Int): Cardinals {
            val value = ((azimuth % 360) + 360) % 360
            val index = round(value * 8 / 360.0).toInt() % 8
            return values()[index]
        }
    }
}
