/*
 * Holds one form check result: error string resource ids, or validity.
 */
package com.briteren.barnard.ui.welcome

data class LoginFormState(
    val usernameError: Int? = null,
    val passwordError: Int? = null,
    val isDataValid: Boolean = false,
)
