/*
 * Registers a new account through the remote data source and turns the outcome into a
 * RegisterResult. On success it saves the returned user and token locally, then marks that user
 * logged in through the user manager. Exceptions from the network call or from handling its
 * response both end as UnknownError.
 */
package com.briteren.barnard.data.repository

import com.haroldadmin.cnradapter.NetworkResponse
import com.briteren.barnard.ui.welcome.RegisterResult
import timber.log.Timber

/**
 * Registers a new account and returns the result of the registration attempt.
 */
class RegisterAttempt(
    private val repository: UserRepository,
    private val email: String,
    private val username: String,
    private val password: String,
    private val firstName: String,
    private val lastName :  String,
) {
    suspend fun invoke(): RegisterResult {

        Timber.i("Register new account for $email")

        // An exception from the register call returns UnknownError at once, so the when below only
        // handles a response.
        val loginResponse = try {
            repository.userRemoteDataSource.register(username, email, password,firstName,lastName)
        } catch (e: Exception) {
            Timber.e(e, "Can't register")

            return RegisterResult.UnknownError
        }
        return try {
            when (loginResponse) {
                is NetworkResponse.Success -> {
                    val successResponse = loginResponse.body
                    Timber.i("Successful registration - welcome ${successResponse.user.userName}")
                    // The user and token are saved before the login call; if saving throws, login
                    // is skipped and the catch returns UnknownError.
                    repository.userLocalDataSource.saveUser(
                        successResponse.user,
                        successResponse.token
                    )
                    repository.userManager.login(successResponse.user.id)

                    RegisterResult.Success
                }
                is NetworkResponse.NetworkError -> {
                    Timber.i("Not connected")

                    RegisterResult.NotConnected
                }
                is NetworkResponse.ServerError -> {
                    // A missing error body counts as no codes and falls through to UnknownError.
                    // The email code is checked first, so a response that lists both codes yields
                    // EmailAlreadyInUse.
                    val orionErrors = loginResponse.body?.orion_errors ?: listOf()
                    if(orionErrors.contains("auth.emailAlreadyInUse")){
                        RegisterResult.EmailAlreadyInUse
                    }else if(orionErrors.contains("auth.usernameAlreadyExists")){
                        RegisterResult.UsernameAlreadyExists
                    }else{
                        RegisterResult.UnknownError
                    }
                }
                is NetworkResponse.UnknownError -> {
                    Timber.e(loginResponse.toString(), "Can't register")
                    RegisterResult.UnknownError
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Can't register")

            RegisterResult.UnknownError
        }
    }
}
