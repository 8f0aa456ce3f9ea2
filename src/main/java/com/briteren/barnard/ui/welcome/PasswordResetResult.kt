package com.briteren.barnard.ui.welcome

/** The outcome of a password-reset request. */
sealed class PasswordResetResult {
    object Success : PasswordResetResult()
    object NotConnected : PasswordResetResult()
    object UnknownError : PasswordResetResult()
}
