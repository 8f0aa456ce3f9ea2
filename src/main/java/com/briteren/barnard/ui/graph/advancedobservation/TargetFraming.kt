/*
 * Describes where a target is framed in the sky as right ascension, declination and rotation. A
 * mosaic variant adds its width and height, and a default variant carries no values.
 */
package com.briteren.barnard.ui.graph.advancedobservation

import com.briteren.instruments.sdk.models.status.StellinaSkyPosition

import java.io.Serializable

sealed class TargetFraming(
    open val ra: Float?,
    open val dec: Float?,
    open val rotation: Float?,
) : Serializable {

    data class Standard(
        override val ra: Float?,
        override val dec: Float?,
        override val rotation: Float?,
    ) : TargetFraming(ra, dec, rotation)

    data class Mosaic(
        override val ra: Float,
        override val dec: Float,
        override val rotation: Float,
        val mosaicWidth: Float,
        val mosaicHeight: Float,
    ) : TargetFraming(ra, dec, rotation)

    class Default : TargetFraming(null, null, null)

    /**
     * Each missing value becomes 0.0, so Default yields a position of zero on all three axes.
     */
    fun toStellinaSkyPosition(): StellinaSkyPosition = StellinaSkyPosition(
        de = this.dec?.toDouble() ?: 0.0,
        ra = this.ra?.toDouble() ?: 0.0,
        rot = this.rotation?.toDouble() ?: 0.0
    )
}

/**
 * Returns a new instance with the same values. Default builds a fresh object, while the data
 * classes use their generated copy, since a member copy takes precedence over this extension.
 */
fun TargetFraming.copy(): TargetFraming = when (this) {
    is TargetFraming.Default -> TargetFraming.Default()
    is TargetFraming.Mosaic -> this.copy(
        ra = ra,
        dec = dec,
        rotation = rotation,
        mosaicWidth = mosaicWidth,
        mosaicHeight = mosaicHeight
    )
    is TargetFraming.Standard -> this.copy(
        ra = ra,
        dec = dec,
        rotation = rotation
    )
}
