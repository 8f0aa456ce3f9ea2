/*
 * Holds a single email string, the only data this body carries.
 */
package com.briteren.barnard.data.model.body

data class PasswordResetBody(
    val email: String
)
