package com.briteren.barnard.data.model.body

import com.squareup.moshi.Json

/**
 * Sign-in credentials; [email] may hold the e-mail address or the username.
 */
data class LoginBody(
    @Json(name = "email") val email: String,
    @Json(name = "password") val password: String
)
