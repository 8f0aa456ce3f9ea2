package com.briteren.barnard.data.repository

import android.graphics.Bitmap
import com.briteren.barnard.data.model.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Fetch the user's avatar from the cache or from the remote source.
 */
class GetUserAvatarFlowBuilder(private val repository: UserRepository, private val user: User) {

    /**
     * Emits at most one bitmap: the cached avatar if there is one, otherwise the remote one.
     */
    fun invoke(): Flow<Bitmap> {
        return flow {
            // Catch any exceptions thrown during the execution of the flow.
            catchExceptions {
                // Try to fetch the user's avatar from the cache.
                val cachedAvatar = repository.persistentImagesCache.getUserAvatar(user)
                if (cachedAvatar != null) {
                    // If the avatar is cached, emit it.
                    emit(cachedAvatar)
                } else {
                    // If the avatar is not cached, fetch it from the remote source.
                    with(repository) {
                        // On a cache miss the remote avatar is saved before it is emitted, so
                        // later calls for the same user are served from the cache.
                        val remoteBmp = orionUserAPIV2.getAvatar(getToken(), user.id)
                        // Save the fetched avatar to the cache.
                        persistentImagesCache.saveUserAvatar(user, remoteBmp)
                        // Emit the fetched avatar.
                        emit(remoteBmp)
                    }
                }
            }
        }
    }
}
