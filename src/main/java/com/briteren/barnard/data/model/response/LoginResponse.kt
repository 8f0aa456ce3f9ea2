/*
 * Bundles a User together with a token string in one immutable value.
 */
package com.briteren.barnard.data.model.response

import com.briteren.barnard.data.model.User

data class LoginResponse(
    val user: User,
    val token: String
)
