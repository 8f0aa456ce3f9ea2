/*
 * Request body pairing a sun-mode action with an optional point of view, where equality and
 * hashing compare both values.
 */
package com.briteren.instruments.sdk.models.body

import com.squareup.moshi.JsonClass
import com.briteren.instruments.sdk.models.status.StellinaSunModeAction
import com.briteren.instruments.sdk.models.status.operations.StellinaSunModeOperation

@JsonClass(  generateAdapter = true)
class SunModeActionBody(val action: StellinaSunModeAction, val pov: StellinaSunModeOperation.StellinaSunModePov?) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SunModeActionBody) return false

    if (action != other.action) return false
    if (pov != other.pov) return false

    return true
  }

  override fun hashCode(): Int {
    var result = action.hashCode()
    // Combines the two hashes with the multiplier 31. A null pov contributes 0, so two bodies that
    // equals treats as equal with null povs also hash the same.
    result = 31 * result + (pov?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "SunModeActionBody(action=$action, pov=$pov)"
  }
}
