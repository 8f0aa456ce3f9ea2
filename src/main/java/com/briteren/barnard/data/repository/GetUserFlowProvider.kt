package com.briteren.barnard.data.repository

import com.briteren.barnard.data.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Fetches a user profile from the remote source.
 */
class GetUserFlowProvider(private val repository: UserRepository, private val userId: Int) {

    suspend fun invoke(): Flow<User> {
        // Fetch the user profile from the remote source.
        return flowOf(with(repository) {
            // The profile is fetched when invoke runs, not when the flow is collected, so request
            // failures are thrown from invoke itself.
            return@with orionUserAPIV2.getProfile(getToken(), userId)
        })
    }
}
