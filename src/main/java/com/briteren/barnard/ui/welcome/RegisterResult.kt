/*
 * Five fixed outcomes that a registration attempt can end in, each a singleton matched with when.
 */
package com.briteren.barnard.ui.welcome

/** The outcome of a registration attempt. */
sealed class RegisterResult {
    object Success : RegisterResult()
    object EmailAlreadyInUse : RegisterResult()
    object UsernameAlreadyExists : RegisterResult()
    object NotConnected : RegisterResult()
    object UnknownError : RegisterResult()
}
