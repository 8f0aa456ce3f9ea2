/*
 * Sends a password reset email request and turns the outcome into a PasswordResetResult, logging
 * each case.
 */
package com.briteren.barnard.data.repository

import com.haroldadmin.cnradapter.NetworkResponse
import com.briteren.barnard.ui.welcome.PasswordResetResult
import timber.log.Timber

internal suspend fun UserRepository.sendPasswordResetEmailResult(
    email: String
): PasswordResetResult {
    Timber.i("Sending password reset request for $email")
    return try {
        val response = userRemoteDataSource.sendPasswordResetEmail(email)

        // Only a NetworkError maps to NotConnected, and every other non-success response becomes
        // UnknownError.
        when (response) {
            is NetworkResponse.Success -> {
                Timber.i("Request sent successfully")
                PasswordResetResult.Success
            }

            is NetworkResponse.NetworkError -> {
                Timber.e("Can't send password reset")
                PasswordResetResult.NotConnected
            }

            else -> {
                Timber.e("Can't send password reset")
                PasswordResetResult.UnknownError
            }
        }
    }
    catch (ex: Exception) {
        Timber.e(ex, "Can't send password reset")
        PasswordResetResult.UnknownError
    }
}
