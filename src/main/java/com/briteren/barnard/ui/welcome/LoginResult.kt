package com.briteren.barnard.ui.welcome

/** The outcome of a sign-in (and of a sign-out) attempt. */
sealed class LoginResult {
    object Success : LoginResult()
    object InvalidCredential : LoginResult()
    object NotConnected : LoginResult()
    object UnknownError : LoginResult()
}
