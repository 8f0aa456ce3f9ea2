/*
 * Moshi-parsed device entry whose `userOrName()` returns the name and never the user id.
 */
package com.briteren.instruments.sdk.models.status

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StellinaConnectedDevice(
  val id: String,
  val name: String,
  internal val userId: Int?
) {
  private val description = "ConnectedDevice id : $id name: $name"
  fun userOrName(): String = name
}
