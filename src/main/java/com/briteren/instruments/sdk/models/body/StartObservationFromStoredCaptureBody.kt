/*
 * Carries one stored-capture identifier; equality, hash code and string form depend on storeId
 * alone, so two bodies with the same id compare equal.
 */
package com.briteren.instruments.sdk.models.body

class StartObservationFromStoredCaptureBody(private val storeId: String) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is StartObservationFromStoredCaptureBody) return false

    if (storeId != other.storeId) return false

    return true
  }

  override fun hashCode(): Int {
    return storeId.hashCode()
  }

  override fun toString(): String {
    return "StartObservationFromStoredCaptureBody(storeId=$storeId)"
  }
}
