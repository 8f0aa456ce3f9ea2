package com.briteren.barnard.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody

/**
 * Delete a user profile remotely.
 */
class DeleteProfileFlowBuilder(private val repository: UserRepository) {

    fun invoke(): Flow<ResponseBody> {
        return flow {
            // Call the OrionUserAPIV2 to delete the profile remotely, clear the local user and emit the response.
            with(repository) {
                // The local user is cleared only after deleteProfile returns. If the remote call
                // throws, the local user stays and nothing is emitted.
                emit(orionUserAPIV2.deleteProfile(getToken(), getUserId()).also {
                    userLocalDataSource.clearUser()
                })
            }
        }
    }
}
