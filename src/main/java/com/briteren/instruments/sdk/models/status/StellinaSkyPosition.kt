/*
 * Sky pointing in right ascension and declination, converted to horizontal coordinates for an
 * observer's latitude and longitude.
 */
package com.briteren.instruments.sdk.models.status

import com.squareup.moshi.JsonClass
import com.briteren.domain.astro.EquatorialCoordinates
import com.briteren.domain.astro.HorizontalCoordinates
import com.briteren.domain.astro.toHorizontalCoordinate

@JsonClass(generateAdapter = true)
data class StellinaSkyPosition(
    val ra: Double? = 0.0,
    val de: Double? = 0.0,
    val rot: Double? = 0.0,
) {
  /**
   * A null `ra` or `de` becomes 0.0, so a conversion is always possible; `rot` plays no part.
   */
  fun getEquatorialCoordinates(): EquatorialCoordinates = EquatorialCoordinates(ra ?: 0.0, de ?: 0.0)

  /**
   * May return null, as the conversion's result type allows.
   */
  fun getHorizontalCoords(lat: Double, lng: Double): HorizontalCoordinates? =
      getEquatorialCoordinates().toHorizontalCoordinate(lat, lng)
}
