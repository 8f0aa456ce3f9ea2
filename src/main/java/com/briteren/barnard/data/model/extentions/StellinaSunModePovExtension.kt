/*
 * Extension properties that turn each sun-mode point of view into Android drawable and string
 * resource IDs: a planet image, an optional atmosphere backdrop, and name, title, description and
 * observation texts. Each getter is a pure lookup with no shared state, so they can be read in any
 * order. The raw view has no planet image and no observation text. Only six views have an
 * atmosphere drawable. Callers must therefore handle null from drawable, atmosphereDrawable and
 * observation.
 */
package com.briteren.barnard.data.model.extentions

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.briteren.barnard.R
import com.briteren.instruments.sdk.models.status.operations.StellinaSunModeOperation.StellinaSunModePov

/**
 * Null only for raw; each other view maps to its own planet drawable. The when is exhaustive
 * without an else, so a new view must be added here before the code compiles.
 */
val StellinaSunModePov.drawable: Int?
    @DrawableRes get() = when (this) {
        StellinaSunModePov.raw -> null
        StellinaSunModePov.mercury -> R.drawable.planet_mercury
        StellinaSunModePov.venus -> R.drawable.planet_venus
        StellinaSunModePov.earth -> R.drawable.planet_earth
        StellinaSunModePov.mars -> R.drawable.planet_mars
        StellinaSunModePov.jupiter -> R.drawable.planet_jupiter
        StellinaSunModePov.saturn -> R.drawable.planet_saturn
        StellinaSunModePov.uranus -> R.drawable.planet_uranus
        StellinaSunModePov.neptune -> R.drawable.planet_neptune
    }

/**
 * Unlike the other getters this one ends in an else branch. Mercury, earth, raw and any view added
 * later therefore give null instead of a compile error. For example, venus gives its atmosphere
 * background and earth gives null.
 */
val StellinaSunModePov.atmosphereDrawable: Int?
    @DrawableRes get() = when (this) {
        StellinaSunModePov.venus -> R.drawable.background_atmosphere_venus
        StellinaSunModePov.mars -> R.drawable.background_atmosphere_mars
        StellinaSunModePov.jupiter -> R.drawable.background_atmosphere_jupiter
        StellinaSunModePov.saturn -> R.drawable.background_atmosphere_saturn
        StellinaSunModePov.uranus -> R.drawable.background_atmosphere_uranus
        StellinaSunModePov.neptune -> R.drawable.background_atmosphere_neptune
        else -> null
    }

/**
 * Non-null: each of the nine views, raw included, has its own name resource.
 */
val StellinaSunModePov.name: Int
    @StringRes get() = when (this) {
        StellinaSunModePov.raw -> R.string.sunModePov_raw
        StellinaSunModePov.mercury -> R.string.sunModePov_mercury
        StellinaSunModePov.venus -> R.string.sunModePov_venus
        StellinaSunModePov.earth -> R.string.sunModePov_earth
        StellinaSunModePov.mars -> R.string.sunModePov_mars
        StellinaSunModePov.jupiter -> R.string.sunModePov_jupiter
        StellinaSunModePov.saturn -> R.string.sunModePov_saturn
        StellinaSunModePov.uranus -> R.string.sunModePov_uranus
        StellinaSunModePov.neptune -> R.string.sunModePov_neptune
    }

/**
 * Null only for raw, so a null result marks the one view with no observation text to show.
 */
val StellinaSunModePov.observation: Int?
    @StringRes get() = when (this) {
        StellinaSunModePov.raw -> null
        StellinaSunModePov.mercury -> R.string.sunModePov_mercuryObservation
        StellinaSunModePov.venus -> R.string.sunModePov_venusObservation
        StellinaSunModePov.earth -> R.string.sunModePov_earthObservation
        StellinaSunModePov.mars -> R.string.sunModePov_marsObservation
        StellinaSunModePov.jupiter -> R.string.sunModePov_jupiterObservation
        StellinaSunModePov.saturn -> R.string.sunModePov_saturnObservation
        StellinaSunModePov.uranus -> R.string.sunModePov_uranusObservation
        StellinaSunModePov.neptune -> R.string.sunModePov_neptuneObservation
    }

/**
 * Non-null for all nine views, so a description can always be shown, even for raw.
 */
val StellinaSunModePov.description: Int
    @StringRes get() = when (this) {
        StellinaSunModePov.raw -> R.string.sunModePov_rawDescription
        StellinaSunModePov.mercury -> R.string.sunModePov_mercuryDescription
        StellinaSunModePov.venus -> R.string.sunModePov_venusDescription
        StellinaSunModePov.earth -> R.string.sunModePov_earthDescription
        StellinaSunModePov.mars -> R.string.sunModePov_marsDescription
        StellinaSunModePov.jupiter -> R.string.sunModePov_jupiterDescription
        StellinaSunModePov.saturn -> R.string.sunModePov_saturnDescription
        StellinaSunModePov.uranus -> R.string.sunModePov_uranusDescription
        StellinaSunModePov.neptune -> R.string.sunModePov_neptuneDescription
    }

/**
 * Title resource for each of the nine views. It is a separate resource from name, so the two texts
 * need not match.
 */
val StellinaSunModePov.title: Int
    @StringRes get() = when (this) {
        StellinaSunModePov.raw -> R.string.sunModePov_rawTitle
        StellinaSunModePov.mercury -> R.string.sunModePov_mercuryTitle
        StellinaSunModePov.venus -> R.string.sunModePov_venusTitle
        StellinaSunModePov.earth -> R.string.sunModePov_earthTitle
        StellinaSunModePov.mars -> R.string.sunModePov_marsTitle
        StellinaSunModePov.jupiter -> R.string.sunModePov_jupiterTitle
        StellinaSunModePov.saturn -> R.string.sunModePov_saturnTitle
        StellinaSunModePov.uranus -> R.string.sunModePov_uranusTitle
        StellinaSunModePov.neptune -> R.string.sunModePov_neptuneTitle
    }
