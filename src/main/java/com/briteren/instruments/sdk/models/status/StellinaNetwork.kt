/*
 * Moshi-parsed network settings; the band is mutable and may be null.
 */
package com.briteren.instruments.sdk.models.status

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StellinaNetwork(
    var band: String? = null,
) {
  /**
   * True only for the exact string "BAND_5_GHZ"; a null band gives false.
   */
  fun use5GHz(): Boolean = band == "BAND_5_GHZ"
}
