/*
 * Describes a user account exchanged as JSON. Moshi's code generation builds its adapter, and
 * @Json maps snake_case keys onto the properties.
 */
package com.briteren.barnard.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * id, email and username are non-null, so a payload missing any of them fails to parse.
 */
@JsonClass(generateAdapter = true)
data class User(
  @Json(name = "id")
  val id: Int,
  @Json(name = "email")
  val email: String,
  @Json(name = "username")
  val userName: String,
  @Json(name = "first_name")
  val firstName: String?,
  @Json(name = "last_name")
  val lastName: String?,
  @Json(name = "interests")
  val interests: List<Int>?,
  @Json(name = "avatar_date")
  val avatarDate: Date?,
  @Json(name = "eula_version")
  val eulaVersion: String?,
  @Json(name = "privacy_policy_version")
  val privacyPolicyVersion: String?,
)
