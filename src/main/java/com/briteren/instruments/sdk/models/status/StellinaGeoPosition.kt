/*
 * Moshi-parsed latitude and longitude pair, holding one fixed private position in its companion.
 */
package com.briteren.instruments.sdk.models.status

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StellinaGeoPosition(
    val latitude: Double,
    val longitude: Double,
) {
  companion object {
    private val CAP_ALPHA = StellinaGeoPosition(43.66142, 3.900398)
  }
}
