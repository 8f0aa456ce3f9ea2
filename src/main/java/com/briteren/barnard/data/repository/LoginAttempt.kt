package com.briteren.barnard.data.repository

import com.haroldadmin.cnradapter.NetworkResponse
import com.briteren.barnard.ui.welcome.LoginResult
import timber.log.Timber

/**
 * Performs a login attempt for a user.
 */
class LoginAttempt(
    private val repository: UserRepository,
    private val email: String,
    private val password: String
) {
    suspend fun invoke(): LoginResult {
        Timber.i("Login with $email")
        // Request exceptions return UnknownError early, so the when below only ever sees a
        // response.
        val loginResponse = try {
            // Make a login request to the remote user data source.
            repository.userRemoteDataSource.login(email, password)
        } catch (e: Exception) {
            // If an exception occurs, log the error and return unknown error.
            Timber.e(e, "Can't log in")
            return LoginResult.UnknownError
        }

        // This try also covers saveUser, so a failed local save gives UnknownError instead of
        // Success.
        return try {
            when (loginResponse) {
                is NetworkResponse.Success -> {
                    // If the login request is successful, save the user data locally and return success.
                    val successResponse = loginResponse.body
                    Timber.i("Successful login - welcome ${successResponse.user.userName}")
                    repository.userLocalDataSource.saveUser(
                        successResponse.user,
                        successResponse.token
                    )
                    repository.userManager.login(successResponse.user.id)
                    LoginResult.Success
                }
                is NetworkResponse.NetworkError -> {
                    // If the login request fails due to a lack of internet connection, return not connected error.
                    Timber.i("Not connected")
                    LoginResult.NotConnected
                }
                is NetworkResponse.ServerError -> {
                    // If the login request fails due to a server error, return invalid credential error.
                    Timber.i("Unsuccessful login")
                    // Every server error, whatever its status or body, is reported as
                    // InvalidCredential.
                    LoginResult.InvalidCredential
                }
                else -> {
                  // If an unknown error occurs, log the error and return unknown error.
                    Timber.e(loginResponse.toString(), "Can't log in")
                    LoginResult.UnknownError
                }
            }
        } catch (e: Exception) {
            // If an exception occurs, log the error and return unknown error.
            Timber.e(e, "Can't log in")
            LoginResult.UnknownError
        }
    }
}
