/*
 * Turns each equatorial position into a direction vector with Vector3f.fromEquatorial and measures
 * the angle between the two vectors. Math.toDegrees then converts that angle from radians to
 * degrees.
 */
package com.briteren.catalog.data.domain.usecase

import javax.inject.Inject

import com.briteren.domain.astro.EquatorialCoordinates
import com.briteren.utils.geometry.Vector3f

class GetDistanceBetweenObject @Inject constructor() {
    // Angular distance, in degrees, between two equatorial positions
    operator fun invoke(ra: Double, de: Double, itemRa: Double, itemDe: Double): Double =
        Vector3f.fromEquatorial(EquatorialCoordinates(ra, de))
            .let { vector ->
                Vector3f.fromEquatorial(
                    EquatorialCoordinates(itemRa, itemDe)
                ).angleBetween(vector)
            }.let {
                Math.toDegrees(
                    it.toDouble()
                )
            }
}
